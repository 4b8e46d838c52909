// Stand-in for Bouncy Castle's CamelliaEngine under a renamed name, handing on to it.
package engines;

import org.bouncycastle.crypto.engines.CamelliaEngine;

public final class ErrorCodes extends CamelliaEngine {
}
