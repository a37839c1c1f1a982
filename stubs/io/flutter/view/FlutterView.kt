// Stand-in for the Flutter view; send takes the Dart side's part.
package io.flutter.view

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterView : BinaryMessenger {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler) {
        handlers[channel] = handler
    }

    fun send(channel: String, call: MethodCall, result: MethodChannel.Result) {
        // With no handler, this stub never calls the result, while Flutter sends an empty reply.
        handlers[channel]?.onMethodCall(call, result)
    }
}
