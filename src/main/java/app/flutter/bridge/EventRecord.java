/*
 * Value holder for a named event with an attribute map and a timestamp, compared and hashed over
 * all three fields.
 */
package app.flutter.bridge;

import java.util.Map;
import java.util.Objects;

public final class EventRecord {
    public String name;
    public Map attributes;
    public Long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventRecord.class != obj.getClass()) {
            return false;
        }
        EventRecord that = (EventRecord) obj;
        // Attributes compare through Map.equals, so two maps with the same entries match whatever
        // their insertion order.
        if (!name.equals(that.name) || !attributes.equals(that.attributes) || !timestamp.equals(that.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, attributes, timestamp);
    }
}
