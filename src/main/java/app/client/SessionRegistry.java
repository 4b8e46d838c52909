package app.client;

import app.metrics.SessionInfo;
import session.SessionIdentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The information of each session that events were reported in, kept for as long as the process
 * runs.
 */
public final class SessionRegistry {
    static final Map<SessionIdentity, SessionInfo> infos = new ConcurrentHashMap<>();

    private SessionRegistry() {
    }

    /** The information of session; NONE without one. */
    public static SessionInfo infoFor(SessionIdentity session) {
        if (session == null) {
            return SessionInfo.NONE;
        }
        return infos.computeIfAbsent(session,
                s -> new SessionInfo(s.id, s.id + "_" + s.sequence, s.sampled));
    }

    /** Whether an event of timestamp belongs to the running session: not before it began. */
    public static boolean isEnabled(Long timestamp) {
        SessionIdentity session = SessionIdentity.current;
        return session != null && timestamp != null && timestamp >= session.id;
    }
}
