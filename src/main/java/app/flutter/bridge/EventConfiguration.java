package app.flutter.bridge;

import app.session.Session;

import java.util.LinkedHashMap;

/**
 * What monitoring runs with: the settings the Dart side started it with, where events go, and what
 * the user allowed.
 */
public final class EventConfiguration {
    public String appId;
    public SettingsRecord settings = new SettingsRecord();
    public PrivacyRecord privacy;
    public String endpoint;
    public String user;
    public int providerMode;
    public Session session;

    /** The configuration as the native configuration stream sends it to the Dart side. */
    public final LinkedHashMap<String, Object> toMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("appId", appId);
        map.put("appName", settings.appName);
        map.put("endpoint", endpoint);
        return map;
    }
}
