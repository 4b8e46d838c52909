package app.dispatch;

/**
 * The agent's settings as Components hands them on.
 */
public final class Settings {
}
