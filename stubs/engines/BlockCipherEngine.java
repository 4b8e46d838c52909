// Stand-in for Bouncy Castle's AESEngine under a renamed name, handing on to it.
package engines;

import org.bouncycastle.crypto.engines.AESEngine;

public final class BlockCipherEngine extends AESEngine {
}
