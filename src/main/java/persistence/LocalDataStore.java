package persistence;

/**
 * Data that the agent keeps on the device.
 */
public interface LocalDataStore {
}
