package messaging;

/**
 * Receives each value that a stream sends towards the Dart side.
 */
public interface ReplyCallback {
    void reply(Object value);
}
