package scope;

/**
 * Holds the agent's app start tracker once setup created one.
 */
public final class DispatchScope {
    public volatile Object delegate;
}
