package capture;

/**
 * How much the user allows to be collected: nothing, crashes only, or every event.
 */
public enum DataCollection {
    OFF, CRASHES, ALL;

    public boolean allows(EventCategory category) {
        return this == ALL || (this == CRASHES && category == EventCategory.CRASH);
    }
}
