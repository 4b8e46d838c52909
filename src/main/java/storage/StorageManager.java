package storage;

/**
 * The part that moves stored events to the server.
 */
public interface StorageManager {
}
