// Stand-in for Kotlin's Iterable<Pair>.toMap applied to OkHttp headers under a renamed name: the last
// value of each header name.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

public final class MapConversions {
    private MapConversions() {
    }

    public static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }
}
