// Stand-in for the Flutter embedding's MessageCodec under the name the webview plug-in's registrar uses.
package messaging;


public interface Codec extends messaging.MessageCodec {
}
