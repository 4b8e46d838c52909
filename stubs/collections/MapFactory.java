// Stand-in for Kotlin's emptyMap() under its shrunk name.
package collections;

import java.util.Collections;
import java.util.Map;

public final class MapFactory {
    public static Map empty() {
        return Collections.emptyMap();
    }
}
