// Stands in for Kotlin's kotlin.collections.EmptySet under its shrunk name: c is the shared empty
// set, which kotlin.collections.SetsKt.emptySet hands out.
package W4;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class H_2 {
    public static final Set c = SetsKt.emptySet();

    private H_2() {
    }
}
