package handlers;

import components.ComponentRegistry;

/**
 * Records the user interactions of one kind with the registry's components.
 */
public final class Handler {
    public final ComponentRegistry registry;

    public Handler(ComponentRegistry registry) {
        this.registry = registry;
    }
}
