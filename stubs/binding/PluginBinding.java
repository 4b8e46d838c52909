// Stand-in for the Flutter embedding's FlutterPluginBinding under the member names the PDF
// plug-in uses: context, renderer (the engine's texture registry) and assets.
package binding;

import android.content.Context;

import assetpaths.AssetPathResolver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.renderer.i_2;

public final class PluginBinding extends FlutterPlugin.FlutterPluginBinding {
    public final Context context;
    public final i_2 renderer;
    public final Assets assets = new Assets();

    public PluginBinding(FlutterPlugin.FlutterPluginBinding binding) {
        super(binding.getApplicationContext(), binding.getFlutterEngine(), binding.getBinaryMessenger());
        this.context = binding.getApplicationContext();
        this.renderer = binding.getFlutterEngine().getRenderer();
    }

    /** The Flutter assets; resolver finds an asset's path in the app's assets. */
    public static final class Assets {
        public final Object resolver = new AssetPathResolver();
    }
}
