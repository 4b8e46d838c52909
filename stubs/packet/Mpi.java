// Stand-in for BouncyCastle's bcpg MPInteger under the name the packet classes use: value is the
// number; reading and writing hand on to MPInteger.
package packet;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.bcpg.MPInteger;

public final class Mpi extends KeyMaterial {
    public final BigInteger value;

    public Mpi(PacketInputStream in) throws IOException {
        super(0);
        value = new MPInteger(in).getValue();
    }

    public Mpi(BigInteger value) {
        super(0);
        this.value = value;
    }

    @Override
    public void encode(PacketOutputStream out) {
        try {
            new MPInteger(value).encode(out);
        } catch (IOException e) {
            throw PacketOutputStream.sneakyThrow(e);
        }
    }
}
