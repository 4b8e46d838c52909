// Stands in for Bouncy Castle's KeyParameter under its shrunk name: c is the key.
package L6;

import org.bouncycastle.crypto.params.KeyParameter;

public class P_2 extends KeyParameter {
    public final byte[] c;

    public P_2(byte[] key) {
        this(key, 0, key.length);
    }

    public P_2(byte[] key, int offset, int length) {
        super(key, offset, length);
        this.c = getKey();
    }
}
