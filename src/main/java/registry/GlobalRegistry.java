package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The agent modules that the process has loaded.
 */
public final class GlobalRegistry {
    public static final List<Object> loaders = new CopyOnWriteArrayList<>();

    private GlobalRegistry() {
    }
}
