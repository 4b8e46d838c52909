// Stand-in for BouncyCastle's DSAParameters under a renamed name: p, q and g.
package app.dsa;

import java.math.BigInteger;

public final class DsaParams {
    public final BigInteger p;
    public final BigInteger q;
    public final BigInteger g;

    public DsaParams(BigInteger p, BigInteger q, BigInteger g) {
        this.p = p;
        this.q = q;
        this.g = g;
    }
}
