// Stand-in for BouncyCastle's AsymmetricKeyParameter under a renamed name: a public or private key.
package cryptoparams;

import crypto.CipherParams;

public interface AsymmetricKey extends CipherParams {
}
