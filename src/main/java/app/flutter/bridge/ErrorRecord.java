/*
 * Value holder for a reported error: app id and name, message, fatal flag and timestamp, with
 * equality and hashing over all five fields.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class ErrorRecord {
    public String appId;
    public String appName;
    public String errorMessage;
    public Boolean fatal;
    public Long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ErrorRecord.class != obj.getClass()) {
            return false;
        }
        ErrorRecord that = (ErrorRecord) obj;
        // Equal records have equal hash codes because hashCode combines the same five fields in
        // the same order.
        if (!appId.equals(that.appId) || !appName.equals(that.appName) || !errorMessage.equals(that.errorMessage) || !fatal.equals(that.fatal) || !timestamp.equals(that.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, appName, errorMessage, fatal, timestamp);
    }
}
