/*
 * Bridges a Flutter method channel to native Android toasts and to opening a page by URL through
 * OpenUtil. register installs a handler that dispatches on the method name, using the registrar
 * for the context or the current activity.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

import top.cyvivex.cyvivex.util.OpenUtil

object ToastProviderPlugin {

    const val ChannelName = "top.cyvivex.framework.plugins/toast"
    const val ChannelName1 = "top.cyvivex.framework.plugins/toast1"


    @JvmStatic
    fun register(registrar: PluginRegistry.Registrar, messenger: BinaryMessenger) {
        // Arguments are force-unwrapped, so a missing message, duration or url throws before any
        // reply.
        MethodChannel(messenger, ChannelName).setMethodCallHandler { call, result ->
            when (call.method) {
                "showToast" -> showToast(registrar.context(), call.argument("message")!!, call.argument("duration")!!)

                "showShortToast" -> showToast(registrar.context(), call.argument("message")!!, Toast.LENGTH_SHORT)

                "showLongToast" -> showToast(registrar.context(), call.argument("message")!!, Toast.LENGTH_LONG)

                "openTb" -> OpenUtil.showDetailPageByUrl(registrar.activity(), call.argument("url")!!)
            }

            // Any call that returns normally, including an unrecognized method, is answered with
            // null.
            result.success(null)
        }
    }

    private fun showToast(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
