package app.dispatch;

/**
 * The monitored application as the agent is configured for it. mode is the data collection level;
 * its last two levels collect user data.
 */
public final class AppConfiguration {
    public final String applicationId;
    public final String applicationName;
    public final Enum<?> mode;
    public final int throttleLimit;
    public final boolean primaryBindingEnabled;
    public final boolean secondaryBindingEnabled;

    public AppConfiguration(String applicationId, String applicationName, Enum<?> mode, int throttleLimit,
            boolean primaryBindingEnabled, boolean secondaryBindingEnabled) {
        this.applicationId = applicationId;
        this.applicationName = applicationName;
        this.mode = mode;
        this.throttleLimit = throttleLimit;
        this.primaryBindingEnabled = primaryBindingEnabled;
        this.secondaryBindingEnabled = secondaryBindingEnabled;
    }
}
