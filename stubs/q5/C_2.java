// Stands in for Kotlin's kotlin.text.StringsKt (JVM part) under its shrunk name: u is isBlank.
package q5;

import kotlin.text.StringsKt;

public final class C_2 {
    private C_2() {
    }

    public static boolean u(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
