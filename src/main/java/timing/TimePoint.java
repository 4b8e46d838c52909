package timing;

/**
 * A moment in the agent's timeline: an id from the agent's counter and the time in millis.
 */
public final class TimePoint {
    public final long id;
    public final long time;

    public TimePoint(long id, long time) {
        this.id = id;
        this.time = time;
    }
}
