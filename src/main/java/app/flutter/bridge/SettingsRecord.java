/*
 * Value holder for an app id and name plus five Boolean settings: GPS, crash reporting, web
 * request timing, user opt-in and session recording.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class SettingsRecord {
    public String appId;
    public String appName;
    public Boolean gpsEnabled;
    public Boolean crashReporting;
    public Boolean webRequestTiming;
    public Boolean userOptIn;
    public Boolean sessionRecording;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SettingsRecord.class != obj.getClass()) {
            return false;
        }
        SettingsRecord that = (SettingsRecord) obj;
        // Every field goes through Objects.equals, so nulls are allowed on either side and a null
        // matches only a null; two records with all fields null are equal.
        if (!Objects.equals(appId, that.appId) || !Objects.equals(appName, that.appName) || !Objects.equals(gpsEnabled, that.gpsEnabled) || !Objects.equals(crashReporting, that.crashReporting) || !Objects.equals(webRequestTiming, that.webRequestTiming) || !Objects.equals(userOptIn, that.userOptIn) || !Objects.equals(sessionRecording, that.sessionRecording)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the same nulls, keeping hashCode consistent with equals.
        return Objects.hash(appId, appName, gpsEnabled, crashReporting, webRequestTiming, userOptIn, sessionRecording);
    }
}
