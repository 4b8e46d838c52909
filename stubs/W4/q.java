// Stands in for Kotlin's kotlin.collections.ArraysKt under its shrunk name: g is copyOfRange.
package W4;

import java.util.Arrays;

public final class q {
    private q() {
    }

    public static byte[] g(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
