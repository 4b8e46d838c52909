// Stand-in for Bouncy Castle's PGPSecretKey under its shrunk name, over the real one.
package n7;

import java.io.IOException;

import org.bouncycastle.openpgp.PGPSecretKey;

public final class y_2 {
    /** The secret key's public key. */
    public final u_2 b;

    public y_2(PGPSecretKey key) throws IOException {
        this.b = new u_2(key.getPublicKey());
    }
}
