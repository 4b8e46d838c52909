/*
 * Value holder keying an error by tag and start and end times, with equality and hashing over all
 * three.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class ErrorKey {
    public String tag;
    public Long startTime;
    public Long endTime;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ErrorKey.class != obj.getClass()) {
            return false;
        }
        ErrorKey that = (ErrorKey) obj;
        // All three fields, including both Long times, must match by value for two keys to be
        // equal.
        if (!tag.equals(that.tag) || !startTime.equals(that.startTime) || !endTime.equals(that.endTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, startTime, endTime);
    }
}
