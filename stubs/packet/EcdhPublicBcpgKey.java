// Stand-in for BouncyCastle's bcpg ECDHPublicBCPGKey under the name PublicKeyPacket uses: the EC
// key, then the KDF parameters that PublicKeyPacket reads into reserved, hashAlgorithm and
// symmetricAlgorithm.
package packet;

import java.io.IOException;

public final class EcdhPublicBcpgKey extends Listener {
    public byte reserved;
    public byte hashAlgorithm;
    public byte symmetricAlgorithm;

    public EcdhPublicBcpgKey(PacketInputStream in) throws IOException {
        super(in);
    }

    /** Only AES-128, AES-192 and AES-256 (ids 7 to 9) wrap the session key. */
    public void validateKdfParameters() {
        if (symmetricAlgorithm < 7 || symmetricAlgorithm > 9) {
            throw new IllegalStateException("Symmetric key algorithm must be AES-128 or stronger.");
        }
    }

    @Override
    public void encode(PacketOutputStream out) throws IOException {
        super.encode(out);
        out.write(3);
        out.write(reserved);
        out.write(hashAlgorithm);
        out.write(symmetricAlgorithm);
    }
}
