// Stands in for Kotlin's kotlin.collections.CollectionsKt under its shrunk name: k is contains,
// u is toCollection.
package W4;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class D_2 {
    private D_2() {
    }

    public static <T> boolean k(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static <T, C extends Collection<? super T>> C u(Iterable<? extends T> iterable, C destination) {
        return CollectionsKt.toCollection(iterable, destination);
    }
}
