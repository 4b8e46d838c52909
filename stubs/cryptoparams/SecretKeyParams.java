// Stand-in for BouncyCastle's KeyParameter under a renamed name: a secret key's bytes.
package cryptoparams;

import crypto.CipherParams;

import org.bouncycastle.crypto.params.KeyParameter;

public class SecretKeyParams extends KeyParameter implements CipherParams {
    public SecretKeyParams(byte[] key) {
        super(key);
    }
}
