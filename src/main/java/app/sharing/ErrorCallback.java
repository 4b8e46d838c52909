package app.sharing;

/**
 * The consumer told of each item and error, or the value a completion emits.
 */
public final class ErrorCallback {
    public final Object consumer;

    public ErrorCallback(Object consumer) {
        this.consumer = consumer;
    }
}
