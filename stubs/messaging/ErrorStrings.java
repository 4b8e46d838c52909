// Stand-in for the Flutter embedding's BinaryMessenger.BinaryMessageHandler under a renamed name.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

public interface ErrorStrings extends BinaryMessenger.BinaryMessageHandler {
}
