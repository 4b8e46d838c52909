/*
 * Parses exactly as PublicKeyPacket does but emits the shared contents under packet tag 14 instead
 * of 6.
 */
package packet;

import java.io.IOException;

public final class PublicSubkeyPacket extends PublicKeyPacket {
    public PublicSubkeyPacket(PacketInputStream in) throws IOException {
        super(in);
    }

    @Override
    public final void encode(PacketOutputStream out) throws IOException {
        out.writePacket(14, getEncodedContents());
    }
}
