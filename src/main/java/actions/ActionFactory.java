/*
 * Static factory that builds a new TimedAction from a name and start point; never instantiated.
 */
package actions;

import core.TimedAction;
import timing.TimePoint;

/**
 * Creates the agent's timed actions.
 */
public final class ActionFactory {
    private ActionFactory() {
    }

    public static TimedAction create(String name, TimePoint start) {
        return new TimedAction(name, start);
    }
}
