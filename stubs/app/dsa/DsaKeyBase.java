// Stand-in for BouncyCastle's DSAKeyParameters under a renamed name: a DSA key and its parameters.
package app.dsa;

import org.bouncycastle.crypto.CipherParameters;

public class DsaKeyBase implements CipherParameters {
    public final DsaParams params;

    public DsaKeyBase(DsaParams params) {
        this.params = params;
    }
}
