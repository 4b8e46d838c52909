package publishing;

/**
 * Publishes the configuration that the agent runs with.
 */
public final class ConfigurationPublisher {
}
