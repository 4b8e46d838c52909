// Stand-in for Bouncy Castle's PGPException under its shrunk name, over the real one.
package n7;

import org.bouncycastle.openpgp.PGPException;

public class i_2 extends PGPException {
    public i_2(String message) {
        super(message);
    }

    public i_2(String message, Exception cause) {
        super(message, cause);
    }
}
