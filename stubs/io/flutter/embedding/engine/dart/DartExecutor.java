// Stand-in for the Flutter engine's DartExecutor: the messenger between the platform handlers that
// plug-ins register and the Dart side. Here the Dart side is whoever calls dispatchFromDart (the
// README's console or a test); what the platform sends towards Dart is kept in sentToDart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DartExecutor implements messaging.g_2, messaging.Messenger {
    public final Map<String, BinaryMessageHandler> handlers = new TreeMap<>();
    public final List<Map.Entry<String, ByteBuffer>> sentToDart = new ArrayList<>();

    @Override
    public synchronized void send(String channel, ByteBuffer message, BinaryReply callback) {
        sentToDart.add(Map.entry(channel, message == null ? ByteBuffer.allocate(0) : message));
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message from the Dart side to the handler of its channel; no handler replies null. */
    public void dispatchFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            reply.reply(null);
            return;
        }
        if (message != null) {
            message.rewind();
        }
        handler.onMessage(message, reply);
    }
}
