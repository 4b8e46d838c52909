// Stands in for Kotlin's kotlin.text.StringsKt under its shrunk name: G is take(n), the first n characters.
package q5;

import kotlin.text.StringsKt;

public final class E_2 {
    private E_2() {
    }

    public static String G(int n, String text) {
        return StringsKt.take(text, n);
    }
}
