// Stands in for Kotlin's kotlin.collections.CollectionsKt under its shrunk name: h is
// collectionSizeOrDefault.
package W4;

import java.util.Collection;

public final class v_2 {
    private v_2() {
    }

    public static int h(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
