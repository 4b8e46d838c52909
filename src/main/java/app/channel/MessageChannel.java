package app.channel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * A named channel on the engine's messenger whose messages pass through the given codec.
 */
public final class MessageChannel extends BasicMessageChannel<Object> {
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec, BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public final void setHandler(MessageHandler<Object> handler) {
        setMessageHandler(handler);
    }
}
