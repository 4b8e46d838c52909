package payload;

/**
 * The byte length of the JSON envelope around each batch of events.
 */
public final class LengthHolder {
    public final int length;

    public LengthHolder(int length) {
        this.length = length;
    }
}
