package startup;

/**
 * How a hybrid app-start event is merged into the agent's own startup event; the startup event
 * collector holds it.
 */
public interface StartupConfig {
}
