package repository;

/** No item is kept under the asked id. */
public final class RepositoryException extends Exception {
    public RepositoryException(String id) {
        super("Item not found: " + id);
    }
}
