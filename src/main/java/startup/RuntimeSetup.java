package startup;

import properties.RuntimeProperties;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process's agent setup: whether it ran, and the properties it ran with.
 */
public final class RuntimeSetup {
    public static final String TAG = "dtxRuntimeSetup";
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile RuntimeProperties properties;

    private RuntimeSetup() {
    }
}
