package app.client;

import agent.AgentRuntime;
import app.metrics.SessionInfo;

public final class SessionInfoResolver {
    private SessionInfoResolver() {
    }

    /** The runtime's current session, or NONE without a running agent. */
    public static SessionInfo resolve(AgentRuntime runtime) {
        return runtime == null ? SessionInfo.NONE : runtime.session;
    }
}
