// Stand-in for Bouncy Castle's PKCS1Encoding under a renamed name, handing on to it.
package encodings;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;

public final class PaddedCipher extends PKCS1Encoding {
    public PaddedCipher(AsymmetricBlockCipher cipher) {
        super(cipher);
    }
}
