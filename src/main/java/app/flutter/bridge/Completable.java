package app.flutter.bridge;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

import messaging.MessageBridge;

/**
 * Hands a message of the ActionApi to the bridge; kind picks the call as DynatracePlugin pairs them:
 * 0 reportEventInAction [tag, name], 1 getRequestTag [tag], 2 getRequestTagForInterceptor [url],
 * 3 enterAction [action], 4 reportErrorInAction [tag, name, code], 5 leaveAction [tag],
 * 6 reportStringValue, 7 reportIntValue and 8 reportDoubleValue [tag, name, value], 9 cancelAction
 * [tag]. A reply is [result], [null] for a call without one, or [error class, message, null] when
 * the call fails.
 */
public final class Completable implements BasicMessageChannel.MessageHandler<Object> {
    public final MessageBridge bridge;
    public final int kind;

    public Completable(MessageBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            List<?> args = (List<?>) message;
            Object result = null;
            switch (kind) {
                case 0:
                    bridge.reportEventInAction((String) args.get(0), (String) args.get(1));
                    break;
                case 1:
                    result = bridge.getRequestTag((String) args.get(0));
                    break;
                case 2:
                    result = bridge.getRequestTagForInterceptor((String) args.get(0));
                    break;
                case 3:
                    bridge.enterAction((ActionRecord) args.get(0));
                    break;
                case 4:
                    bridge.reportErrorInAction((String) args.get(0), (String) args.get(1), ((Number) args.get(2)).intValue());
                    break;
                case 5:
                    bridge.leaveAction((String) args.get(0));
                    break;
                case 6:
                    bridge.reportStringValue((String) args.get(0), (String) args.get(1), (String) args.get(2));
                    break;
                case 7:
                    bridge.reportIntValue((String) args.get(0), (String) args.get(1), ((Number) args.get(2)).longValue());
                    break;
                case 8:
                    bridge.reportDoubleValue((String) args.get(0), (String) args.get(1), ((Number) args.get(2)).doubleValue());
                    break;
                default:
                    bridge.cancelAction((String) args.get(0));
                    break;
            }
            reply.reply(Collections.singletonList(result));
        } catch (Throwable error) {
            reply.reply(mapping.ErrorMapper.wrapError(error));
        }
    }
}
