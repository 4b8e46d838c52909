// Stand-in for BouncyCastle's CipherParameters under a renamed name: the marker of cipher
// parameters, kept a CipherParameters so the library's classes take it.
package crypto;

import org.bouncycastle.crypto.CipherParameters;

public interface CipherParams extends CipherParameters {
}
