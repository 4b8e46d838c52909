// Stand-in for Bouncy Castle's PGPUtil under its shrunk name, handing on to org.bouncycastle.openpgp.PGPUtil.
package n7;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.openpgp.PGPUtil;

public final class I_2 {
    private I_2() {
    }

    /** The stream, armoured or binary, as a binary OpenPGP stream. */
    public static InputStream a(InputStream in) throws IOException {
        return PGPUtil.getDecoderStream(in);
    }
}
