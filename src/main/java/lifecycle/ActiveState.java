package lifecycle;

import agentstate.AgentState;

/** The agent runs; disabled turns capture off while it does. */
public final class ActiveState extends AgentState {
    public final boolean disabled;

    public ActiveState(boolean disabled) {
        this.disabled = disabled;
    }
}
