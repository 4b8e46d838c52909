// Stand-in for Bouncy Castle's Hex under its shrunk name, handing on to org.bouncycastle.util.encoders.Hex.
package M7;

import org.bouncycastle.util.encoders.Hex;

public final class d_2 {
    public static final e_2 a = new e_2();

    private d_2() {
    }

    public static byte[] a(String hex) {
        return Hex.decode(hex);
    }

    public static String e(byte[] bytes, int offset, int length) {
        return Hex.toHexString(bytes, offset, length);
    }
}
