// Stands in for Kotlin's kotlin.collections.MapsKt under its shrunk name: f is toMap of an
// iterable of pairs.
package W4;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class L_2 {
    private L_2() {
    }

    public static <K, V> Map<K, V> f(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
