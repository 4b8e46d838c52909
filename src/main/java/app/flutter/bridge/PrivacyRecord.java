/*
 * Value holder for an app's and a device's privacy choices (GPS, crash reporting, web request
 * timing and user opt-in), compared and hashed over all six fields.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class PrivacyRecord {
    public String appId;
    public String deviceId;
    public Boolean gpsEnabled;
    public Boolean crashReporting;
    public Boolean webRequestTiming;
    public Boolean userOptIn;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivacyRecord.class != obj.getClass()) {
            return false;
        }
        PrivacyRecord that = (PrivacyRecord) obj;
        // The four Boolean flags compare through Objects.equals, so a null flag equals only
        // another null; the app and device ids are compared with equals on this object's values.
        if (!appId.equals(that.appId) || !deviceId.equals(that.deviceId) || !Objects.equals(gpsEnabled, that.gpsEnabled) || !Objects.equals(crashReporting, that.crashReporting) || !Objects.equals(webRequestTiming, that.webRequestTiming) || !Objects.equals(userOptIn, that.userOptIn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, deviceId, gpsEnabled, crashReporting, webRequestTiming, userOptIn);
    }
}
