package app.metrics;

/**
 * The session that an event belongs to: its instance and session ids and whether its data is
 * collected. NONE stands for no session; events under it are discarded.
 */
public final class SessionInfo {
    public static final SessionInfo NONE = new SessionInfo(0L, "", false);
    public final long instanceId;
    public final String sessionId;
    public final boolean dataCollectionEnabled;
    public boolean canStartView = true;
    public boolean viewing;

    public SessionInfo(long instanceId, String sessionId, boolean dataCollectionEnabled) {
        this.instanceId = instanceId;
        this.sessionId = sessionId;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public boolean isActive() {
        return this != NONE && dataCollectionEnabled;
    }

    @Override
    public String toString() {
        return "SessionInfo(instanceId=" + instanceId + ", sessionId=" + sessionId + ", dataCollectionEnabled="
                + dataCollectionEnabled + ")";
    }
}
