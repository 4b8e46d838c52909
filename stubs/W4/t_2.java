// Stands in for Kotlin's kotlin.collections.CollectionsKt list builders under the shrunk name: b is
// createListBuilder, a is build, c is listOf of one element.
package W4;

import X4.e_2;

import java.util.Collections;
import java.util.List;

public final class t_2 {
    private t_2() {
    }

    public static e_2 b() {
        return new e_2();
    }

    public static e_2 a(e_2 builder) {
        return builder.build();
    }

    public static List<Object> c(Object element) {
        return Collections.singletonList(element);
    }
}
