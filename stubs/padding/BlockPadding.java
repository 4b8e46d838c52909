// Stand-in for BouncyCastle's BlockCipherPadding in its shrunk form (addPadding takes the offset
// first): pads the last block of a block cipher's input.
package padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface BlockPadding {
    void init(SecureRandom random);

    int addPadding(int offset, byte[] block);

    int padCount(byte[] input) throws InvalidCipherTextException;
}
