package capture;

import agentstate.AgentState;
import lifecycle.ActiveState;

/**
 * The agent's capture state, which event dispatch reads for every event.
 */
public final class CaptureSettings {
    public final int kind;
    public volatile AgentState state = new ActiveState(false);

    public CaptureSettings(int kind) {
        this.kind = kind;
    }
}
