package tracking;

/**
 * Tracks the app's startup for the lifecycle handlers.
 */
public interface Tracker {
}
