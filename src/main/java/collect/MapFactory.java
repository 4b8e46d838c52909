/*
 * Builds a new, mutable LinkedHashMap holding the single entry of a pair, so callers can add more
 * entries later.
 */
package collect;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Builds maps from pairs.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map<Object, Object> mapOf(Pair<?, ?> pair) {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put(pair.getFirst(), pair.getSecond());
        return map;
    }
}
