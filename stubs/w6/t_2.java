// Stands in for Bouncy Castle's AsymmetricCipherKeyPairGenerator under its shrunk name: e makes a key pair.
package w6;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

public interface t_2 {
    AsymmetricCipherKeyPair e();
}
