// Stand-in for BouncyCastle's AEADParameters under a renamed name: key, tag length in bits, nonce
// and associated text.
package cryptoparams;

import crypto.CipherParams;

import org.bouncycastle.crypto.params.AEADParameters;

public class AeadParams extends AEADParameters implements CipherParams {
    public AeadParams(SecretKeyParams key, int macSize, byte[] nonce, byte[] associatedText) {
        super(key, macSize, nonce, associatedText);
    }
}
