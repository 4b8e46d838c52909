// Stand-in for the Flutter embedding's BinaryMessenger under its shrunk name.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

public interface g_2 extends BinaryMessenger {
}
