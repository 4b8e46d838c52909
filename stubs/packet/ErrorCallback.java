// Stand-in for BouncyCastle's bcpg ElGamalPublicBCPGKey under the name PublicKeyPacket uses: p, g, y.
package packet;

public final class ErrorCallback extends KeyMaterial {
    public Mpi p;
    public Mpi g;
    public Mpi y;

    public ErrorCallback() {
        super(0);
    }

    @Override
    public void encode(PacketOutputStream out) {
        p.encode(out);
        g.encode(out);
        y.encode(out);
    }
}
