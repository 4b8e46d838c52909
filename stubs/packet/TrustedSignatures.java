// Stand-in for BouncyCastle's bcpg EdDSAPublicBCPGKey under the name PublicKeyPacket uses.
package packet;

import java.io.IOException;

public final class TrustedSignatures extends Listener {
    public TrustedSignatures(PacketInputStream in) throws IOException {
        super(in);
    }
}
