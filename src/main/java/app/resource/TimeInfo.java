package app.resource;

/**
 * A point in time and a length of time, in the units its user gives them. The plug-in keeps its own
 * start time and registration duration here and answers the AppStartApi with them.
 */
public final class TimeInfo {
    public long timestamp;
    public long duration;
}
