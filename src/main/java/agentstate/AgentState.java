package agentstate;

/**
 * The agent's capture state; ActiveState is the state in which events may be captured.
 */
public abstract class AgentState {
}
