package serialization;

/**
 * Serializes the events that are sent.
 */
public final class JsonSerializer {
}
