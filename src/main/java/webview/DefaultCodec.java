package webview;

import io.flutter.plugin.common.StandardMessageCodec;

import messaging.MessageCodec;

/** The standard codec, for the certificate channels when no registrar gives its own. */
public final class DefaultCodec extends StandardMessageCodec implements MessageCodec {
}
