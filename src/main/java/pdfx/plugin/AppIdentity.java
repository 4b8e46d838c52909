/*
 * Holds the monitored application's id and name as one immutable endpoint value, set once by the
 * constructor.
 */
package pdfx.plugin;

/**
 * The monitored application's id and name.
 */
public final class AppIdentity implements ActiveEndPoint {
    public final String applicationId;
    public final String applicationName;

    public AppIdentity(String applicationId, String applicationName) {
        this.applicationId = applicationId;
        this.applicationName = applicationName;
    }
}
