package app.resource;

/**
 * The offset that OffsetClock adds to the elapsed-realtime clock; read on every reading.
 */
public final class OffsetSource {
    public volatile long offset;

    public OffsetSource(long offset) {
        this.offset = offset;
    }
}
