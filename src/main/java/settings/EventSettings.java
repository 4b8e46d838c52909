package settings;

/**
 * The settings that event helpers are created with.
 */
public interface EventSettings {
}
