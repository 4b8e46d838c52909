package agent;

/**
 * The agent part that events are dispatched through.
 */
public interface AgentContext {
}
