package bridge;

/** An error that a channel call replies with. */
public final class FlutterError extends RuntimeException {
    public FlutterError(String message) {
        super(message);
    }

    public FlutterError(String message, Throwable cause) {
        super(message, cause);
    }
}
