// Stand-in for BouncyCastle's bcpg ECDSAPublicBCPGKey (and its base ECPublicBCPGKey) under the name
// PublicKeyPacket uses: the curve's OID, length-prefixed, then the point as a number.
package packet;

import java.io.IOException;

public class Listener extends KeyMaterial {
    public final byte[] oid;
    public final Mpi point;

    public Listener(PacketInputStream in) throws IOException {
        super(0);
        oid = new byte[in.read()];
        in.readFully(oid, 0, oid.length);
        point = new Mpi(in);
    }

    @Override
    public void encode(PacketOutputStream out) throws IOException {
        out.write(oid.length);
        out.write(oid);
        point.encode(out);
    }
}
