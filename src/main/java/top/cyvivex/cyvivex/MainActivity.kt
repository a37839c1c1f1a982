/*
 * Flutter host activity that, on Android 6.0 and later, requests phone-state and storage
 * permissions at startup and finishes if the first one is refused. It also registers the generated
 * plugins and the toast channel on its Flutter view, and calls AlibcTradeSDK.destory when
 * destroyed.
 */
package top.cyvivex.cyvivex

import android.Manifest
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import com.alibaba.baichuan.android.trade.AlibcTradeSDK

import io.flutter.app.FlutterActivity
import io.flutter.plugins.GeneratedPluginRegistrant

import unnamed.ToastProviderPlugin

class MainActivity : FlutterActivity() {

    override fun onDestroy() {
        super.onDestroy()
        AlibcTradeSDK.destory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runtime permission checks exist only from API 23; older versions grant these permissions
        // at install, so the block is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf<String>(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)//一个或多个权限
            if (!isGranted(permissions)) {//调用是否有权限方法，如果没有权限返回true
                requestPermissions(permissions, 1)//权限申请，参1：权限字符串数组；参2：请求码
            }
        }
        GeneratedPluginRegistrant.registerWith(this)
        // The registrar is looked up under the toast channel's name, then passed along with the
        // Flutter view, which serves as the channel's messenger.
        val registrar = registrarFor(ToastProviderPlugin.ChannelName)
        ToastProviderPlugin.register(registrar, flutterView)
    }

    //判断权限是否已经申请到
    @TargetApi(Build.VERSION_CODES.M)
    private fun isGranted(permission: String): Boolean {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED//调用checkSelfPermission方法检测权限授权情况
    }

    /**
     * Returns false at the first permission not granted; an empty array yields true.
     */
    private fun isGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (!isGranted(permission)) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {//运行权限申请回调方法
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Only grantResults[0], the phone-state result, decides: if it is denied, a short
            // toast appears and the activity finishes. An empty array, which Android returns when
            // the request is interrupted, changes nothing.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "权限不足，请允许后再试", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
