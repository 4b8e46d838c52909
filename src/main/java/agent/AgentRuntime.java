package agent;

import app.metrics.SessionInfo;

/**
 * The running agent as seen by event dispatch: the session that events are reported in.
 */
public final class AgentRuntime {
    public static volatile AgentRuntime current;
    public volatile SessionInfo session = SessionInfo.NONE;
}
