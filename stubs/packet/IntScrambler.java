// Stand-in for BouncyCastle's bcpg DSAPublicBCPGKey under the name PublicKeyPacket uses: p, q, g, y.
package packet;

public final class IntScrambler extends KeyMaterial {
    public Mpi p;
    public Mpi q;
    public Mpi g;
    public Mpi y;

    public IntScrambler() {
        super(0);
    }

    @Override
    public void encode(PacketOutputStream out) {
        p.encode(out);
        q.encode(out);
        g.encode(out);
        y.encode(out);
    }
}
