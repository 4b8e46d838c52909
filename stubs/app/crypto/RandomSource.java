// Stand-in for BouncyCastle's CryptoServicesRegistrar.getSecureRandom under a renamed name.
package app.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class RandomSource {
    private RandomSource() {
    }

    public static SecureRandom secureRandom() {
        return CryptoServicesRegistrar.getSecureRandom();
    }
}
