// Stands in for Bouncy Castle's DHParameters under its shrunk name: c is the generator g and d the prime p.
package L6;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHParameters;

public class h_2 extends DHParameters {
    public final BigInteger c;
    public final BigInteger d;

    public h_2(BigInteger p, BigInteger g) {
        super(p, g);
        this.c = g;
        this.d = p;
    }
}
