package provider;

/**
 * The monitored application that events are reported for, and whether its monitoring runs.
 */
public final class ProviderInfo {
    public enum Status { STOPPED, ACTIVE }

    public final String appId;
    public final Status status;

    public ProviderInfo() {
        this(null, Status.STOPPED);
    }

    public ProviderInfo(String appId, Status status) {
        this.appId = appId;
        this.status = status;
    }
}
