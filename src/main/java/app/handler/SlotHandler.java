package app.handler;

import app.flutter.bridge.SettingsRecord;
import app.resource.TimeInfo;
import app.settings.SettingsHandlers;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hands a message of one monitoring channel to its target; kind picks the call as DynatracePlugin
 * pairs them: 14 getPluginStartupTimes [] answers the plug-in's start time and registration
 * duration from its TimeInfo, 16 start [settings] starts monitoring through the SettingsHandlers. A
 * reply is [result], or [error class, message, null] when the call fails.
 */
public final class SlotHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final Object target;
    public final int kind;

    public SlotHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            Object result;
            switch (kind) {
                case 14:
                    TimeInfo timing = (TimeInfo) target;
                    result = Arrays.asList(timing.timestamp, timing.duration);
                    break;
                default:
                    result = ((SettingsHandlers) target).start((SettingsRecord) ((List<?>) message).get(0));
                    break;
            }
            reply.reply(Collections.singletonList(result));
        } catch (Throwable error) {
            reply.reply(mapping.ErrorMapper.wrapError(error));
        }
    }
}
