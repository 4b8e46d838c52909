// Stand-in for BouncyCastle's DSA signer interface in its shrunk form.
package app.dsa;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public interface DsaSigner {
    void init(boolean sign, CipherParameters parameters);

    BigInteger getOrder();

    BigInteger[] blindMessage(byte[] message);

    boolean verifySignature(BigInteger r, BigInteger s, byte[] message);
}
