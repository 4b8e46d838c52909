// Stand-in for BouncyCastle's bcpg BCPGObject under the name the packet classes use: an object
// that encodes itself onto a PacketOutputStream.
package packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class KeyMaterial {
    public KeyMaterial(int ignored) {
    }

    public abstract void encode(PacketOutputStream out) throws IOException;

    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        PacketOutputStream pOut = new PacketOutputStream(bOut);
        encode(pOut);
        pOut.close();
        return bOut.toByteArray();
    }
}
