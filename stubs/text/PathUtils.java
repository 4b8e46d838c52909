// Stand-in for Kotlin's String.startsWith(prefix, ignoreCase) under its shrunk name.
package text;

import kotlin.text.StringsKt;

public final class PathUtils {
    private PathUtils() {
    }

    public static boolean isSubPath(String path, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(path, prefix, ignoreCase);
    }
}
