// Stand-in for the Flutter embedding's BinaryMessenger under the name the PDF and webview
// plug-ins use.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

public interface Messenger extends BinaryMessenger {
}
