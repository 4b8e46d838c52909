package appstart;

import actions.AppStartAction;

import app.dispatch2.DelegatingHandler;

import timing.TimePoint;

/**
 * One app start that the tracker times: its name, when it began, and its action with the handler
 * that holds the action. The first commit holds its callers but not this class.
 */
public final class AppStartSession {
    public String name;
    public TimePoint startPoint;
    public DelegatingHandler handler;
    public AppStartAction action;
}
