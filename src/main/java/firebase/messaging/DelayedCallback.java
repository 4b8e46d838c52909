package firebase.messaging;

/**
 * What a delayed emit runs once its delay has passed.
 */
public interface DelayedCallback {
    void invoke();
}
