package pdfx.plugin;

/**
 * A row of the events table: id (0 until stored), the event's JSON, when it happened, whether it
 * is being sent, and its size in bytes.
 */
public final class QueuedEvent {
    public final long id;
    public final String payload;
    public final long timestamp;
    public final boolean sending;
    public final int size;

    public QueuedEvent(long id, String payload, long timestamp, boolean sending, int size) {
        this.id = id;
        this.payload = payload;
        this.timestamp = timestamp;
        this.sending = sending;
        this.size = size;
    }

    @Override
    public String toString() {
        return "QueuedEvent(id=" + id + ", timestamp=" + timestamp + ", size=" + size + ")";
    }
}
