// Stand-in for Bouncy Castle's little-endian Pack helpers under a renamed name.
package bytes;

import org.bouncycastle.util.Pack;

public final class ByteOrderUtils {
    private ByteOrderUtils() {
    }

    public static int readIntLE(int offset, byte[] bytes) {
        return Pack.littleEndianToInt(bytes, offset);
    }

    public static void writeIntsLE(byte[] bytes, int[] values) {
        Pack.intToLittleEndian(values, bytes, 0);
    }
}
