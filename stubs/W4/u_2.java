// Stands in for Kotlin's kotlin.collections.CollectionsKt under its shrunk name: e is listOf of
// several elements.
package W4;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class u_2 {
    private u_2() {
    }

    @SafeVarargs
    public static <T> List<T> e(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
