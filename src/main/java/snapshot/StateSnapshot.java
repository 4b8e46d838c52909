/*
 * Bundles the agent state with both server configurations, the ServerConfig flag and timestamp and
 * the V3 form, as one immutable value.
 */
package snapshot;

import agentstate.AgentState;
import configv3.ServerConfigV3;
import serverconfig.ServerConfig;

/**
 * The agent state that the server answers with.
 */
public final class StateSnapshot {
    public final AgentState state;
    public final ServerConfig config;
    public final ServerConfigV3 configV3;

    public StateSnapshot(AgentState state, ServerConfig config, ServerConfigV3 configV3) {
        this.state = state;
        this.config = config;
        this.configV3 = configV3;
    }
}
