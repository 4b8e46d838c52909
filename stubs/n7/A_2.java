// Stand-in for Bouncy Castle's PGPSecretKeyRingCollection under its shrunk name, over the real one.
package n7;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;

public class A_2 {
    private final PGPSecretKeyRingCollection rings;
    /** The key rings by the key id of each ring's master key. */
    public final Map<Long, z_2> c = new LinkedHashMap<>();

    public A_2(PGPSecretKeyRingCollection rings) throws IOException {
        this.rings = rings;
        for (PGPSecretKeyRing ring : rings) {
            c.put(ring.getSecretKey().getKeyID(), new z_2(ring));
        }
    }

    /** The secret key of that id in any ring, or null. */
    public y_2 a(long keyId) throws PGPException {
        PGPSecretKey key = rings.getSecretKey(keyId);
        try {
            return key == null ? null : new y_2(key);
        } catch (IOException e) {
            throw new PGPException("unable to read public key: " + e.getMessage(), e);
        }
    }
}
