// Stand-in for Bouncy Castle's SHA256Digest under a renamed name, handing on to it.
package digests;

import org.bouncycastle.crypto.digests.SHA256Digest;

public final class PrfDigest extends SHA256Digest {
}
