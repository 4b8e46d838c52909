package statistics;

/** The view that events are counted for: its name, the name detected for it and its instance. */
public final class ViewContext {
    public final String name;
    public final String detectedName;
    public final String instanceId;

    public ViewContext(String name, String detectedName, String instanceId) {
        this.name = name;
        this.detectedName = detectedName;
        this.instanceId = instanceId;
    }
}
