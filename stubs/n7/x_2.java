// Stand-in for Bouncy Castle's PGPPublicKeyRingCollection under its shrunk name, over the real one.
package n7;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;

public class x_2 {
    /** The key rings by the key id of each ring's master key. */
    public final Map<Long, w_2> c = new LinkedHashMap<>();

    public x_2(PGPPublicKeyRingCollection rings) throws IOException {
        for (PGPPublicKeyRing ring : rings) {
            c.put(ring.getPublicKey().getKeyID(), new w_2(ring));
        }
    }
}
