// Stand-in for BouncyCastle's KeyParser under a renamed name: reads a public key from its encoding.
package crypto;

import cryptoparams.AsymmetricKey;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface KeyReader {
    AsymmetricKey readKey(ByteArrayInputStream stream) throws IOException;
}
