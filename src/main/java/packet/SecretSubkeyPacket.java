/*
 * Parses exactly as SecretKeyPacket does but emits the shared contents under packet tag 7 instead
 * of 5.
 */
package packet;

import java.io.IOException;

public final class SecretSubkeyPacket extends SecretKeyPacket {
    public SecretSubkeyPacket(PacketInputStream in) throws IOException {
        super(in);
    }

    @Override
    public final void encode(PacketOutputStream out) throws IOException {
        out.writePacket(7, getEncodedContents());
    }
}
