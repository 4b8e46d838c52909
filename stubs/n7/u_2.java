// Stand-in for Bouncy Castle's PGPPublicKey under its shrunk name, over the real one.
package n7;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.openpgp.PGPPublicKey;

import packet.PacketInputStream;
import packet.PublicKeyPacket;

public final class u_2 {
    private final PGPPublicKey key;
    /** The key's public key packet. */
    public final PublicKeyPacket a;
    /** The subkey binding signatures; null for a master key. */
    public final List<Object> g;

    public u_2(PGPPublicKey key) throws IOException {
        this.key = key;
        this.a = new PublicKeyPacket(new PacketInputStream(
                new ByteArrayInputStream(key.getPublicKeyPacket().getEncodedContents())));
        if (key.isMasterKey()) {
            this.g = null;
        } else {
            this.g = new ArrayList<>();
            for (Iterator<?> signatures = key.getKeySignatures(); signatures.hasNext(); ) {
                g.add(signatures.next());
            }
        }
    }

    /** Whether the key can encrypt. */
    public boolean d() {
        return key.isEncryptionKey();
    }
}
