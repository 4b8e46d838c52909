package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The actions that are open in the process.
 */
public final class ActionRegistry {
    public final List<Object> actions = new CopyOnWriteArrayList<>();

    public void register(Object action) {
        actions.add(action);
    }

    public void unregister(Object action) {
        actions.remove(action);
    }
}
