// Stand-in for BouncyCastle's ParametersWithRandom around a DSA key under a renamed name.
package app.dsa;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;

public final class DsaKeyPair implements CipherParameters {
    public final SecureRandom parameters;
    public final DsaPublicKey publicKey;

    public DsaKeyPair(DsaPublicKey publicKey, SecureRandom parameters) {
        this.publicKey = publicKey;
        this.parameters = parameters;
    }
}
