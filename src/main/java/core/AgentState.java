package core;

import reporting.Reporter;
import scope.DispatchScope;

/**
 * What the agent's setup created: the reporter, the app start tracker's scope and the open actions.
 */
public final class AgentState {
    public static volatile Reporter reporter;
    public static final DispatchScope dispatchScope = new DispatchScope();
    public static final ActionRegistry actionRegistry = new ActionRegistry();

    private AgentState() {
    }
}
