// Stand-in for the Flutter embedding's MethodChannel: a method call from the Dart side goes to the
// handler, and what the handler answers on its result (the embedding's Result, callbacks.Callback2
// under its shrunk name) is sent back as the codec's envelope.
package io.flutter.plugin.common;

import callbacks.Callback2;

public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Callback2 result);
    }

    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall(codec.decodeMethodCall(message), new Callback2() {
                    public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }
}
