// Stand-in for a shrunk big-integer helper under the name ElGamalPublicBcpgKey uses.
package mathutil;

import java.math.BigInteger;

public final class BigIntegerMath {
    private BigIntegerMath() {
    }

    /** value⁻¹ mod modulus. */
    public static BigInteger modInverse(BigInteger value, BigInteger modulus) {
        return value.modInverse(modulus);
    }
}
