// Stand-in for Bouncy Castle's PGPPublicKeyRing under its shrunk name, over the real one.
package n7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;

public final class w_2 {
    /** The ring's keys, master key first. */
    public final List<u_2> c = new ArrayList<>();

    public w_2(PGPPublicKeyRing ring) throws IOException {
        for (PGPPublicKey key : ring) {
            c.add(new u_2(key));
        }
    }
}
