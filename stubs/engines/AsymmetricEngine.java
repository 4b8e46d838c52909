// Stand-in for Bouncy Castle's RSABlindedEngine under a renamed name, handing on to it.
package engines;

import org.bouncycastle.crypto.engines.RSABlindedEngine;

public final class AsymmetricEngine extends RSABlindedEngine {
}
