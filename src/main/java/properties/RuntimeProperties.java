/*
 * Immutable start-up properties, which PropertiesLoader fills from dynatrace.properties,
 * defaulting debugLogging to false and appStartEnabled to true.
 */
package properties;

/**
 * The properties that the agent starts with.
 */
public final class RuntimeProperties {
    public final String appId;
    public final boolean debugLogging;
    public final boolean appStartEnabled;

    public RuntimeProperties(String appId, boolean debugLogging, boolean appStartEnabled) {
        this.appId = appId;
        this.debugLogging = debugLogging;
        this.appStartEnabled = appStartEnabled;
    }

    /**
     * A missing appId prints as null, since string concatenation writes null references that way.
     */
    @Override
    public String toString() {
        return "RuntimeProperties(appId=" + appId + ", debugLogging=" + debugLogging + ", appStartEnabled="
                + appStartEnabled + ")";
    }
}
