package app.resource

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

/**
 * A filter to check if the given [Path] represents a [Class] file.
 */
object NonClassFilter {

    /**
     * Checks to see if the given [Path] is not a Class file.
     */
    fun isNotClassFile(path: Path): Boolean {
        // Case is ignored, so "A.CLASS" also counts as a class file.
        return !path.subPathString().endsWith(suffix = ".class", ignoreCase = true)
    }

    /**
     * Returns the last segment of the [Path], after its final forward or backward separator.
     */
    private fun Path.subPathString(): String {
        var start = toString().encodeUtf8()

        var end = start.lastIndexOf(PathSeparators.LOCAL_FORWARD_SEPARATOR)

        if (end == -1) {
            // The backward separator is searched only when no forward one exists, so "a\b/c" gives
            // "c".
            end = start.lastIndexOf(PathSeparators.LOCAL_BACKWARD_SEPARATOR)
        }

        start = if (end != -1) {
            start.substring(end + 1)
        } else if (volumeLetter != null && start.size == 2) {
            // A bare volume such as "C:" has no name.
            ByteString.EMPTY
        } else {
            start
        }

        return start.utf8()
    }

}
