// Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply under a renamed name.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

public interface Consumer extends BinaryMessenger.BinaryReply {
}
