/*
 * Value holder for a session's id, start and end times and duration, compared and hashed over all
 * four fields.
 */
package app.flutter.bridge;

import java.util.Objects;

public final class SessionRecord {
    public String sessionId;
    public Long startTime;
    public Long endTime;
    public Long duration;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SessionRecord.class != obj.getClass()) {
            return false;
        }
        SessionRecord that = (SessionRecord) obj;
        // Only endTime uses Objects.equals, so two records with no end time still compare equal
        // when the other fields match.
        if (!sessionId.equals(that.sessionId) || !startTime.equals(that.startTime) || !Objects.equals(endTime, that.endTime) || !duration.equals(that.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, startTime, endTime, duration);
    }
}
