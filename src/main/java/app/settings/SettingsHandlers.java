package app.settings;

import app.capture.CaptureSettings;
import app.flutter.bridge.ClockOffset;
import app.flutter.bridge.ConfigurationDispatcher;
import app.flutter.bridge.EventConfiguration;
import app.flutter.bridge.EventCore;
import app.flutter.bridge.EventType;
import app.flutter.bridge.PrivacyRecord;
import app.flutter.bridge.RegistryHolder;
import app.flutter.bridge.SettingsRecord;
import app.flutter.bridge.VisitRecord;

import java.util.LinkedHashMap;

/**
 * Kind 3 answers the SettingsApi, with the plug-in's CaptureSettings in replyCallback. Kind 0 is
 * the receiver of the native configuration stream, with the stream's ReplyCallback there.
 */
public final class SettingsHandlers {
    public final Object replyCallback;
    public final int kind;

    public SettingsHandlers(Object replyCallback, int kind) {
        this.replyCallback = replyCallback;
        this.kind = kind;
    }

    /**
     * Starts monitoring with the settings and sends the configuration it now runs with to every
     * listening configuration stream. Returns whether this call started it.
     */
    public final Boolean start(SettingsRecord settings) {
        boolean started = EventCore.start(((CaptureSettings) replyCallback).context, settings);
        LinkedHashMap configuration = EventCore.configuration.toMap();
        synchronized (RegistryHolder.REGISTRY.lock) {
            for (Object dispatcher : RegistryHolder.REGISTRY.entries) {
                ((ConfigurationDispatcher) dispatcher).sendConfiguration(configuration);
            }
        }
        return started;
    }

    public final SettingsRecord getAutoStartConfiguration() {
        return EventCore.configuration.settings;
    }

    public final void setGpsLocation(Double latitude, Double longitude) {
        EventCore.record(EventType.VALUE_STRING, "gps", 0, ClockOffset.INSTANCE.nowMillis(), latitude + "," + longitude);
    }

    public final void applyPrivacyOptions(PrivacyRecord privacy) {
        EventCore.configuration.privacy = privacy;
    }

    /** The options last applied; before any, those of the app with nothing allowed or refused. */
    public final PrivacyRecord getPrivacyOptions() {
        EventConfiguration configuration = EventCore.configuration;
        if (configuration.privacy == null) {
            PrivacyRecord privacy = new PrivacyRecord();
            privacy.appId = String.valueOf(configuration.appId);
            privacy.deviceId = "";
            return privacy;
        }
        return configuration.privacy;
    }

    public final void identifyUser(String user) {
        EventCore.configuration.user = user;
        EventCore.record(EventType.IDENTIFY_USER, String.valueOf(user), 0, ClockOffset.INSTANCE.nowMillis(), null);
    }

    /** Ends the visit at its timestamp, sends what is stored and begins the next one. */
    public final void endVisit(VisitRecord visit) {
        EventCore.record(EventType.END_VISIT, "endVisit", 0, visit.timestamp, null);
        EventCore.queue.flush();
        EventCore.newSession();
    }
}
