// Stand-in for Bouncy Castle's Base64 under its shrunk name, handing on to org.bouncycastle.util.encoders.Base64.
package M7;

import org.bouncycastle.util.encoders.Base64;

public final class a_2 {
    private a_2() {
    }

    public static byte[] a(String base64) {
        return Base64.decode(base64);
    }

    /** The first length bytes of data, Base64-encoded. */
    public static byte[] c(int length, byte[] data) {
        return Base64.encode(data, 0, length);
    }
}
