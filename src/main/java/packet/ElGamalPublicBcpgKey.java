/*
 * Reads four Mpi values from a packet stream in the order p, g, y, x. From them it derives p mod
 * (g−1), p mod (y−1) and BigIntegerMath.modInverse(g, y). encode writes the four values back in
 * the same order, and getEncoded gives the base encoding.
 */
package packet;

import java.io.IOException;
import java.math.BigInteger;

import mathutil.BigIntegerMath;

public final class ElGamalPublicBcpgKey extends KeyMaterial implements Encodable {
    public Mpi p;
    public Mpi g;
    public Mpi y;
    public Mpi x;
    public BigInteger gRemainder;
    public BigInteger yRemainder;
    public BigInteger gyPower;

    public ElGamalPublicBcpgKey(PacketInputStream inputStream) throws IOException {
        super(0);
        Mpi P1 = new Mpi(inputStream);
        this.p = P1;
        Mpi P2 = new Mpi(inputStream);
        this.g = P2;
        Mpi P3 = new Mpi(inputStream);
        this.y = P3;
        this.x = new Mpi(inputStream);
        // BigInteger.remainder throws ArithmeticException when the divisor is zero, which happens
        // if g is 1 here or y is 1 on the next line; for example, p=23 and g=5 give 23 mod 4 = 3.
        this.gRemainder = P1.value.remainder(P2.value.subtract(BigInteger.valueOf(1L)));
        this.yRemainder = P1.value.remainder(P3.value.subtract(BigInteger.valueOf(1L)));
        this.gyPower = BigIntegerMath.modInverse(P2.value, P3.value);
    }

    @Override
    public final void encode(PacketOutputStream out) {

            p.encode(out);
            g.encode(out);
            y.encode(out);
            x.encode(out);
    }

    @Override
    public final byte[] getEncoded() {
        // An IOException from the base encoding turns into a null return, so callers must check
        // for null.
        try {
            return super.getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Leaves every field null, so p, g, y and x must be assigned before encode is called.
     */
    public ElGamalPublicBcpgKey() {
        super(0);
    }
}
