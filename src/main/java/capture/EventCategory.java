package capture;

/**
 * What a forwarded event reports, for the data collection check.
 */
public enum EventCategory {
    CRASH, EVENT_API
}
