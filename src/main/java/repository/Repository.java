package repository;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Items kept by a random id until removed; removing one closes it. An unknown id throws
 * RepositoryException, which get and remove don't declare.
 */
public abstract class Repository<T extends AutoCloseable> {
    private final Map<String, T> items = new HashMap<>();

    protected static String newId() {
        return UUID.randomUUID().toString();
    }

    protected synchronized T put(String id, T item) {
        items.put(id, item);
        return item;
    }

    public synchronized T get(String id) {
        T item = items.get(id);
        if (item == null) {
            throw Repository.<RuntimeException>sneakyThrow(new RepositoryException(id));
        }
        return item;
    }

    public void remove(String id) {
        T item;
        synchronized (this) {
            item = get(id);
            items.remove(id);
        }
        try {
            item.close();
        } catch (Exception e) {
            throw Repository.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
