/*
 * Value holder for a crash report: app id and name, stack trace, device id, fatal flag and
 * timestamp, with equality and hashing over all six fields.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class CrashRecord {
    public String appId;
    public String appName;
    public String stackTrace;
    public String deviceId;
    public Boolean fatal;
    public Long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CrashRecord.class != obj.getClass()) {
            return false;
        }
        CrashRecord that = (CrashRecord) obj;
        // Comparison stops at the first differing field; every field, including the Boolean fatal
        // flag and the Long timestamp, is compared by value rather than identity.
        if (!appId.equals(that.appId) || !appName.equals(that.appName) || !stackTrace.equals(that.stackTrace) || !deviceId.equals(that.deviceId) || !fatal.equals(that.fatal) || !timestamp.equals(that.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, appName, stackTrace, deviceId, fatal, timestamp);
    }
}
