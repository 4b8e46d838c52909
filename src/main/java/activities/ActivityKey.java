package activities;

/**
 * Names one live activity: its class name and its identity hash.
 */
public final class ActivityKey {
    public final String className;
    public final int identity;

    public ActivityKey(String className, int identity) {
        this.className = className;
        this.identity = identity;
    }
}
