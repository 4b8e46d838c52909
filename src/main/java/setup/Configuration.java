package setup;

/**
 * The agent's time configuration that lifecycle handlers are built with.
 */
public interface Configuration {
}
