// Stands in for Kotlin's kotlin.text.StringsKt under a renamed class: lastIndex is CharSequence.lastIndex.
package q5;

import kotlin.text.StringsKt;

public final class StringIndex {
    private StringIndex() {
    }

    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}
