// Stand-in for Bouncy Castle's RFC3394WrapEngine under a renamed name, handing on to it.
package engines;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.RFC3394WrapEngine;

public final class KeyWrapper extends RFC3394WrapEngine {
    public KeyWrapper(BlockCipher engine) {
        super(engine);
    }
}
