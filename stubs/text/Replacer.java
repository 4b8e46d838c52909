// Stand-in for Kotlin's String.replace(old, "") under a shrunk name: strip drops every
// occurrence of the given string.
package text;

import kotlin.text.StringsKt;

public final class Replacer {
    private final String old;

    public Replacer(String old) {
        this.old = old;
    }

    public String strip(String text) {
        return StringsKt.replace(text, old, "", false);
    }
}
