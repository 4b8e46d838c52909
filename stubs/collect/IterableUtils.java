// Stand-in for Kotlin's collection helpers (kotlin.collections.CollectionsKt) under a renamed name;
// it hands on to the Kotlin standard library.
package collect;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /**
     * joinToString with the separator, prefix, postfix and transform given; mask 24 leaves limit and
     * truncated at their defaults (-1 and "...").
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
        CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }
}
