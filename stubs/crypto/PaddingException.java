// Stand-in for BouncyCastle's InvalidCipherTextException under a renamed name: a tag or padding that
// does not check out.
package crypto;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class PaddingException extends InvalidCipherTextException {
}
