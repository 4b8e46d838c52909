// Stand-in for the Flutter embedding's MessageCodec under the name the webview plug-in's
// certificate channels use.
package messaging;

public interface MessageCodec extends io.flutter.plugin.common.MessageCodec<Object> {
}
