// Stand-in for the Flutter embedding's FlutterPluginBinding under its shrunk name: a is the
// application context, b the messenger.
package b4;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import android.content.Context;

import messaging.g_2;

public final class a_2 extends FlutterPlugin.FlutterPluginBinding {
    public final Context a;
    public final g_2 b;

    public a_2(FlutterPlugin.FlutterPluginBinding binding) {
        super(binding.getApplicationContext(), binding.getFlutterEngine(), binding.getBinaryMessenger());
        this.a = binding.getApplicationContext();
        this.b = (g_2) binding.getBinaryMessenger();
    }
}
