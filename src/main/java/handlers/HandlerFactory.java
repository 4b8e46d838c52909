package handlers;

import components.ComponentRegistry;

import kotlin.jvm.functions.Function0;

/**
 * Creates a handler over the registry's components; kind tells the lazily created one (0) from the
 * TOUCH one (1).
 */
public final class HandlerFactory implements Function0<Handler> {
    public final ComponentRegistry registry;
    public final int kind;

    public HandlerFactory(ComponentRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public Handler invoke() {
        return new Handler(registry);
    }
}
