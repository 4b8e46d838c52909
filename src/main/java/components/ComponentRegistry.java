package components;

/**
 * The components that interaction handlers are built from.
 */
public final class ComponentRegistry {
    public kotlinx.coroutines.internal.c_2 scope;
    public Object metricsHelper;
    public Object dynatraceHelper;
    public Object combinedHolder;
    public Object serverConfigDataSource;
    public Object lazyHandler;
    public Object handlerMap;
}
