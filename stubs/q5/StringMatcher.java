// Stands in for Kotlin's kotlin.text.CharsKt under a renamed class: charEquals is Char.equals(other, ignoreCase).
package q5;

import kotlin.text.CharsKt;

public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean charEquals(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }
}
