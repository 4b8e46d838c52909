// Stand-in for BouncyCastle's DSAPublicKeyParameters under a renamed name.
package app.dsa;

import java.math.BigInteger;

public final class DsaPublicKey extends DsaKeyBase {
    public final BigInteger y;

    public DsaPublicKey(BigInteger y, DsaParams params) {
        super(params);
        this.y = y;
    }
}
