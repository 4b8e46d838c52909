// Stands in for Kotlin's kotlin.text.StringsKt under its shrunk name: m is startsWith(prefix, ignoreCase).
package q5;

import kotlin.text.StringsKt;

public final class A_2 {
    private A_2() {
    }

    public static boolean m(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
