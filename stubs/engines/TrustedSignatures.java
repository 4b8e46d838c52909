// Stand-in for Bouncy Castle's ElGamalEngine under a renamed name, handing on to it.
package engines;

import org.bouncycastle.crypto.engines.ElGamalEngine;

public final class TrustedSignatures extends ElGamalEngine {
}
