// Stand-in for the verifying key of BouncyCastle's DSA signer under a renamed name.
package app.dsa;

import java.math.BigInteger;

public final class DsaSignature extends DsaKeyBase {
    public final BigInteger y;

    public DsaSignature(BigInteger y, DsaParams params) {
        super(params);
        this.y = y;
    }
}
