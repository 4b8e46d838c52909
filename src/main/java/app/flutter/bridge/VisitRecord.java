/*
 * Value holder for a visit's timestamp and active flag, compared and hashed over both fields.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class VisitRecord {
    public Long timestamp;
    public Boolean active;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VisitRecord.class != obj.getClass()) {
            return false;
        }
        VisitRecord that = (VisitRecord) obj;
        // Both fields must match by value; the Boolean active flag is compared with equals, not by
        // identity.
        if (!timestamp.equals(that.timestamp) || !active.equals(that.active)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, active);
    }
}
