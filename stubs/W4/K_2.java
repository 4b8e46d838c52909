// Stands in for Kotlin's kotlin.collections.MapsKt under its shrunk name: a is mapCapacity, b is
// mapOf of one pair.
package W4;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class K_2 {
    private K_2() {
    }

    public static int a(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> b(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
