package listener;

/**
 * Receives the results of a subscription.
 */
public interface Listener {
}
