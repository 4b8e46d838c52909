package callback;

/**
 * A reply that completes once with a result.
 */
public interface Callback2 {
    void complete(Object result);
}
