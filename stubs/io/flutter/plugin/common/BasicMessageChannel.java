// Stand-in for the Flutter embedding's BasicMessageChannel: a named channel on a BinaryMessenger
// whose messages pass through a MessageCodec.
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec<T> codec;
    public final BinaryMessenger.TaskQueue taskQueue;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this(messenger, name, codec, null);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec,
                               BinaryMessenger.TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(T message, Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null : new IncomingMessageHandler(handler), taskQueue);
    }

    /** Decodes each message with the channel's codec, which the Dart side can read here too. */
    public final class IncomingMessageHandler implements BinaryMessenger.BinaryMessageHandler {
        public final MessageCodec<T> codec = BasicMessageChannel.this.codec;
        private final MessageHandler<T> handler;

        IncomingMessageHandler(MessageHandler<T> handler) {
            this.handler = handler;
        }

        @Override
        public void onMessage(java.nio.ByteBuffer message, BinaryMessenger.BinaryReply reply) {
            // A handler that throws is not caught here, so the exception reaches whoever delivered
            // the message, unlike the embedding, which logs it and replies null.
            handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value)));
        }
    }
}
