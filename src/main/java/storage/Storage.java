package storage;

/**
 * Where lifecycle handlers keep their callbacks.
 */
public interface Storage {
}
