package serverconfig;

/**
 * What the server configured: whether monitoring runs, and when the server made it.
 */
public final class ServerConfig {
    public final boolean monitoringEnabled;
    public final long timestamp;

    public ServerConfig(boolean monitoringEnabled) {
        this(monitoringEnabled, 0L);
    }

    public ServerConfig(boolean monitoringEnabled, long timestamp) {
        this.monitoringEnabled = monitoringEnabled;
        this.timestamp = timestamp;
    }
}
