// Stand-in for Bouncy Castle's Strings under its shrunk name, handing on to org.bouncycastle.util.Strings.
package L7;

import org.bouncycastle.util.Strings;

public final class k_2 {
    /** The line separator. */
    public static final String a = Strings.lineSeparator();

    private k_2() {
    }

    /** The bytes as a string, one character per byte. */
    public static String a(byte[] bytes) {
        return Strings.fromByteArray(bytes);
    }

    public static byte[] g(char[] chars) {
        return Strings.toUTF8ByteArray(chars);
    }
}
