/*
 * Value holder for an action's name, tag and timestamp, with equality and hashing over all three
 * fields.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class ActionRecord {
    public String name;
    public String tag;
    public Long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionRecord.class != obj.getClass()) {
            return false;
        }
        ActionRecord that = (ActionRecord) obj;
        // Each field is compared by calling equals on this object's value, so two records match
        // only when all three values match.
        if (!name.equals(that.name) || !tag.equals(that.tag) || !timestamp.equals(that.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, tag, timestamp);
    }
}
