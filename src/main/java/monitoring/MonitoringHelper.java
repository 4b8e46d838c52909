package monitoring;

/**
 * The app's monitoring helper that the app helpers share.
 */
public final class MonitoringHelper {
}
