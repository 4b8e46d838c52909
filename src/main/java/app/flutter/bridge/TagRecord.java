package app.flutter.bridge;

import java.util.Objects;

/**
 * Wraps a single tag string, compared by value.
 */
public final class TagRecord {
    public String tag;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TagRecord.class != obj.getClass()) {
            return false;
        }
        TagRecord that = (TagRecord) obj;
        return tag.equals(that.tag);
    }

    @Override
    public int hashCode() {
        // Objects.hash on one value gives 31 plus the tag's own hash code, not the tag's hash
        // itself.
        return Objects.hash(tag);
    }
}
