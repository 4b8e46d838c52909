package app.config;

/**
 * The settings a flow dispatch scope is created with.
 */
public final class Settings {
}
