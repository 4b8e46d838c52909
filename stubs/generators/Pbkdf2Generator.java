// Stand-in for Bouncy Castle's PKCS5S2ParametersGenerator under a renamed name, handing on to it:
// PBKDF2 with the given digest's HMAC.
package generators;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

public final class Pbkdf2Generator {
    /** A derived key. */
    public static final class DerivedKey {
        public final byte[] key;

        DerivedKey(byte[] key) {
            this.key = key;
        }
    }

    private final PKCS5S2ParametersGenerator generator;

    public Pbkdf2Generator(Digest digest) {
        this.generator = new PKCS5S2ParametersGenerator(digest);
    }

    public void init(byte[] password, byte[] salt, int iterations) {
        generator.init(password, salt, iterations);
    }

    public DerivedKey deriveKey(int bits) {
        return new DerivedKey(((KeyParameter) generator.generateDerivedParameters(bits)).getKey());
    }
}
