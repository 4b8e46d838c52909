// Stand-in for BouncyCastle's Arrays.reverse and Pack's big-endian conversions under a renamed name.
package app.util;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] reverse(byte[] bytes) {
        return Arrays.reverse(bytes);
    }

    public static long bigEndianToLong(int offset, byte[] bytes) {
        return Pack.bigEndianToLong(bytes, offset);
    }

    public static void longToBigEndian(int offset, long value, byte[] bytes) {
        Pack.longToBigEndian(value, bytes, offset);
    }
}
