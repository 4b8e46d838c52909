package pipeline;

import lifecycle.LifecycleObserver;

/**
 * Runs the agent's lifecycle controller; AgentBootstrap keeps it as its bootstrapper. The first
 * commit holds its callers but not this class.
 */
public final class ControllerRunner {
    public final LifecycleObserver observer;
    public final int kind;

    public ControllerRunner(LifecycleObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }
}
