package app.signature;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of entries shared across threads; callers hold lock while they change or walk it.
 */
public final class SignatureRegistry {
    public final Object lock = new Object();
    public final Set<Object> entries = new LinkedHashSet<>();
}
