// Stand-in for BouncyCastle's ParametersWithIV under a renamed name, whose parts are read as fields.
package cryptoparams;

import crypto.CipherParams;

import org.bouncycastle.crypto.params.ParametersWithIV;

public class IvParams extends ParametersWithIV implements CipherParams {
    public final byte[] iv;
    public final CipherParams parameters;

    public IvParams(CipherParams parameters, byte[] iv) {
        super(parameters, iv);
        this.iv = iv;
        this.parameters = parameters;
    }
}
