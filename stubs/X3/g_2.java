// Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply under its shrunk name.
package X3;

import io.flutter.plugin.common.BinaryMessenger;

public interface g_2 extends BinaryMessenger.BinaryReply {
}
