/*
 * Holds the Mpi values n and e and encodes them in the order PublicKeyPacket reads them;
 * getEncoded turns an IOException into null.
 */
package packet;

import java.io.IOException;

public final class RsaPublicBcpgKey extends KeyMaterial implements Encodable {
    public Mpi n;
    public Mpi e;

    @Override
    public final void encode(PacketOutputStream out) {
            n.encode(out);
            e.encode(out);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return super.getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public RsaPublicBcpgKey() {
        super(0);
    }
}
