package enrichment;

/**
 * Told when events are throttled or have an invalid type.
 */
public interface EventTracker {
    void logEventThrottling(String message);

    void logInvalidEventType(String message);

    boolean isEnabled();
}
