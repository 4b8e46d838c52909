package app.flutter.bridge;

import firebase.messaging.MessagingHandler;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

/**
 * Hands a message of the WebRequestApi to the handler; kind picks the call as DynatracePlugin pairs
 * them: 0 startWebRequestTiming [requestTag, url], 1 stopWebRequestTiming [requestTag, url,
 * responseCode, responseMessage]. A reply is [null], or [error class, message, null] when the call
 * fails.
 */
public final class IndexedHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final MessagingHandler handler;
    public final int kind;

    public IndexedHandler(MessagingHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            List<?> args = (List<?>) message;
            switch (kind) {
                case 0:
                    handler.startWebRequestTiming((String) args.get(0), (String) args.get(1));
                    break;
                default:
                    handler.stopWebRequestTiming((String) args.get(0), (String) args.get(1),
                            ((Number) args.get(2)).intValue(), (String) args.get(3));
                    break;
            }
            reply.reply(Collections.singletonList(null));
        } catch (Throwable error) {
            reply.reply(mapping.ErrorMapper.wrapError(error));
        }
    }
}
