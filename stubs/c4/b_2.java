// Stand-in for the Flutter embedding's ActivityPluginBinding under its shrunk name.
package c4;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public interface b_2 extends ActivityPluginBinding {
}
