package app.handler;

import app.api.ApiHandlers;
import app.dynatrace.DynatraceHelper;
import app.flutter.bridge.CrashRecord;
import app.flutter.bridge.ErrorRecord;
import app.flutter.bridge.EventCore;
import app.flutter.bridge.EventRecord;
import app.flutter.bridge.PrivacyRecord;
import app.flutter.bridge.VisitRecord;
import app.helpers.AppHelpers;
import app.settings.SettingsHandlers;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hands a message of one monitoring channel to its target; kind picks the call and the target's type
 * as DynatracePlugin pairs them. ActionApi (target unused): 17 flushEvents []. AppStartApi (the
 * plug-in's timing): 18 forwardAppStartEvent [cpKeys, event]. ErrorApi (ApiHandlers): 19
 * reportErrorInAction [tag, error], 20 reportError [error], 21 reportCrash [crash]. EventApi
 * (DynatraceHelper): 22 sendBizEvent [event], 23 reportEventInAction [tag, event]. 24
 * getFlutterVersionInfo [] (ApiHandlers). SettingsApi (SettingsHandlers): 25 setGpsLocation
 * [latitude, longitude], 26 applyPrivacyOptions [privacy], 27 getPrivacyOptions [], 28
 * identifyUser [user], 29 endVisit [visit]. A reply is [result], [null] for a call without one,
 * or [error class, message, null] when the call fails.
 */
public final class HandlerAdapter implements BasicMessageChannel.MessageHandler<Object> {
    public final Object target;
    public final int kind;

    public HandlerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            List<?> args = (List<?>) message;
            Object result = null;
            switch (kind) {
                case 17:
                    EventCore.queue.flush();
                    break;
                case 18:
                    AppHelpers.forwardAppStartEvent((List<?>) args.get(0), new JSONObject((Map<?, ?>) args.get(1)));
                    break;
                case 19:
                    ((ApiHandlers) target).reportErrorInAction((String) args.get(0), (ErrorRecord) args.get(1));
                    break;
                case 20:
                    ((ApiHandlers) target).reportError((ErrorRecord) args.get(0));
                    break;
                case 21:
                    ((ApiHandlers) target).reportCrash((CrashRecord) args.get(0));
                    break;
                case 22:
                    DynatraceHelper.sendBizEvent((EventRecord) args.get(0));
                    break;
                case 23:
                    // The event is named in the action of tag, as the ActionApi's reportEventInAction does.
                    EventCore.action((String) args.get(0)).setTag(((EventRecord) args.get(1)).name);
                    break;
                case 24:
                    result = ((ApiHandlers) target).getFlutterVersionInfo();
                    break;
                case 25:
                    ((SettingsHandlers) target).setGpsLocation(toDouble(args.get(0)), toDouble(args.get(1)));
                    break;
                case 26:
                    ((SettingsHandlers) target).applyPrivacyOptions((PrivacyRecord) args.get(0));
                    break;
                case 27:
                    result = ((SettingsHandlers) target).getPrivacyOptions();
                    break;
                case 28:
                    ((SettingsHandlers) target).identifyUser((String) args.get(0));
                    break;
                default:
                    ((SettingsHandlers) target).endVisit((VisitRecord) args.get(0));
                    break;
            }
            reply.reply(Collections.singletonList(result));
        } catch (Throwable error) {
            reply.reply(mapping.ErrorMapper.wrapError(error));
        }
    }

    private static Double toDouble(Object value) {
        return value == null ? null : ((Number) value).doubleValue();
    }
}
