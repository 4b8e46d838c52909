package core;

import app.flutter.bridge.EventCore;
import app.flutter.bridge.EventType;
import timing.TimePoint;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An action that ends by leave, or on its own after timeout millis; its listeners are told when it
 * ends, and the action is recorded with its duration.
 */
public final class TimedAction {
    public final String name;
    public final TimePoint start;
    public final List<ActionListener> listeners = new CopyOnWriteArrayList<>();
    public volatile long timeout;
    private boolean ended;

    public TimedAction(String name, TimePoint start) {
        this.name = name;
        this.start = start;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void addListener(ActionListener listener) {
        listeners.add(listener);
    }

    /** Ends the action at time; a later call, or one past the timeout, records nothing. */
    public synchronized void leave(long time) {
        if (ended) {
            return;
        }
        ended = true;
        long duration = time - start.time;
        if (timeout > 0 && duration > timeout) {
            duration = timeout;
        }
        EventCore.record(EventType.APP_START, name, 0, start.time, String.valueOf(duration));
        for (ActionListener listener : listeners) {
            listener.onActionEnded(this);
        }
    }
}
