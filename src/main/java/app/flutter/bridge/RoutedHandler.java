package app.flutter.bridge;

import app.dynatrace.DynatraceHelper;
import app.helpers.AppHelpers;
import app.settings.SettingsHandlers;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hands a message of one monitoring channel to its target; kind picks the call as DynatracePlugin
 * pairs them: 0 getAutoStartConfiguration [] (SettingsHandlers); ThirdGenApi: 1
 * reportThirdGenEvent [fields] forwards the fields as a JSON event, 2 startView [fields] starts a
 * view from them, 3 stopView [] closes the current view; ViewApi: 4 startView [name] records a
 * view event of that name. A reply is [result], [null] for a call without one, or [error class,
 * message, null] when the call fails.
 */
public final class RoutedHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final Object target;
    public final int kind;

    public RoutedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            List<?> args = (List<?>) message;
            Object result = null;
            switch (kind) {
                case 0:
                    result = ((SettingsHandlers) target).getAutoStartConfiguration();
                    break;
                case 1:
                    DynatraceHelper.forwardJsonEvent(new JSONObject((Map<?, ?>) args.get(0)).toString());
                    break;
                case 2:
                    AppHelpers.sendViewStartEvent(new JSONObject((Map<?, ?>) args.get(0)));
                    break;
                case 3:
                    DynatraceHelper.stopCpViewEvent();
                    break;
                default:
                    EventCore.record(EventType.VIEW, (String) args.get(0), 0, System.currentTimeMillis(), null);
                    break;
            }
            reply.reply(Collections.singletonList(result));
        } catch (Throwable error) {
            reply.reply(mapping.ErrorMapper.wrapError(error));
        }
    }
}
