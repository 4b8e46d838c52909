package enrichment;

/**
 * prefix precedes an event's timestamp in its JSON payload; a timestamp of the placeholder value
 * 1000000000000000000 is replaced by the send time.
 */
public final class EventConstants {
    public static final String prefix = "\"timestamp\":";

    private EventConstants() {
    }
}
