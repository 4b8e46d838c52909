// Stands in for Bouncy Castle's DHKeyGeneratorHelper under its shrunk name: a is one, and a(params, random)
// picks a private value for the parameters through the library's DH key-pair generator.
package E6;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.generators.DHKeyPairGenerator;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPrivateKeyParameters;

public final class d_2 {
    public static final BigInteger a = BigInteger.ONE;

    private d_2() {
    }

    public static BigInteger a(DHParameters params, SecureRandom random) {
        DHKeyPairGenerator generator = new DHKeyPairGenerator();
        generator.init(new DHKeyGenerationParameters(random, params));
        return ((DHPrivateKeyParameters) generator.generateKeyPair().getPrivate()).getX();
    }
}
