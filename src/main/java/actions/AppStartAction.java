package actions;

import app.dispatch2.DelegatingHandler;

import appstart.AppStartTracker;

import core.ActionListener;
import core.AgentState;
import core.TimedAction;

/**
 * The action of one app start: it refers to the timed action that the handler holds, is open in
 * the agent's registry until that action ends, and then leaves it. The first commit holds its
 * callers but not this class.
 */
public final class AppStartAction implements ActionListener {
    public final String name;
    public final ActionRef actionRef;
    public final AppStartTracker tracker;

    public AppStartAction(String name, DelegatingHandler handler, AppStartTracker tracker) {
        this.name = name;
        this.actionRef = new ActionRef(handler.delegate);
        this.tracker = tracker;
    }

    @Override
    public void onActionEnded(TimedAction action) {
        AgentState.actionRegistry.unregister(this);
    }
}
