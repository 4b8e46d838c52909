package dispatch;

import agentstate.AgentState;
import serverconfig.ServerConfig;

/**
 * Told when the server changed the agent's state or configuration.
 */
public interface StateListener {
    void onUpdate(AgentState state, ServerConfig config);
}
