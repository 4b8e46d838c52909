package config;

/**
 * Holds a part of the agent's configuration.
 */
public interface ConfigHolder {
}
