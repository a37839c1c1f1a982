// Stand-in for the file the Flutter tool writes from pubspec.yaml: no plugin is listed.
package io.flutter.plugins

import io.flutter.plugin.common.PluginRegistry

object GeneratedPluginRegistrant {
    fun registerWith(registry: PluginRegistry) {
    }
}
