// Stand-in for the Flutter embedding's MethodChannel: a method call from the Dart side goes to the
// handler, and what the handler answers on its result (the embedding's Result, callbacks.Callback2
// under its shrunk name) is sent back as the codec's envelope. The handler may also be the same
// interface under its renamed name (messaging.MethodCallHandler, with Call2 and Reply); its reply
// is the Result as the share handler reads it (app.channel.Callback2).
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

    public void setMethodCallHandler(messaging.MethodCallHandler handler) {
        setMethodCallHandler(handler == null ? null : (MethodCallHandler) (call, result) ->
                handler.onMethodCall(new messaging.Call2(call.method, call.arguments), new RenamedReply(result)));
    }

    static final class RenamedReply implements messaging.Reply, app.channel.Callback2 {
        private final Callback2 result;

        RenamedReply(Callback2 result) {
            this.result = result;
        }

        public void success() {
            result.success(null);
        }

        public void error(String code, String message, Object details) {
            result.error(code, message, details);
        }

        public void notAvailable(String code) {
            result.success(code);
        }
    }
}
