// Stand-in for the Flutter engine's v1 embedding, which can't run on the JVM.
package io.flutter.app

import android.app.Activity
import android.content.Context

import io.flutter.plugin.common.PluginRegistry
import io.flutter.view.FlutterView

open class FlutterActivity : Activity(), PluginRegistry {
    val flutterView = FlutterView()

    override fun registrarFor(pluginKey: String): PluginRegistry.Registrar = object : PluginRegistry.Registrar {
        override fun activity(): Activity = this@FlutterActivity
        override fun context(): Context = applicationContext
    }
}
