// Stand-in for the Flutter embedding's MessageCodec under the name the webview plug-in uses.
package messaging;

import io.flutter.plugin.common.MessageCodec;

public interface Codec extends MessageCodec<Object> {
}
