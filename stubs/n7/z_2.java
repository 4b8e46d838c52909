// Stand-in for Bouncy Castle's PGPSecretKeyRing under its shrunk name, over the real one.
package n7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;

public final class z_2 {
    /** The ring's secret keys, master key first. */
    public final List<y_2> c = new ArrayList<>();

    public z_2(PGPSecretKeyRing ring) throws IOException {
        for (PGPSecretKey key : ring) {
            c.add(new y_2(key));
        }
    }
}
