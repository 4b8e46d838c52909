/*
 * Parses a secret key packet body and serializes it again. The constructor first reads an embedded
 * public key packet and then a usage byte. It reads an encryption algorithm and S2KData only when
 * usage is 254 or 255, then an optional IV and the trailing key bytes. getEncodedContents writes
 * those parts back in the same order, and encode wraps them under packet tag 5.
 */
package packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SecretKeyPacket extends Packet {
    public byte[] keyData;
    public int encAlgorithm;
    public S2KData s2kData;
    public int usage;
    public PublicKeyPacket publicKeyPacket;
    public byte[] iv;

    public SecretKeyPacket(PacketInputStream in) throws IOException {
        super(0);
        // The instanceof check sees the runtime class even inside the superclass constructor, so
        // SecretSubkeyPacket gets a PublicSubkeyPacket.
        publicKeyPacket = (this instanceof SecretSubkeyPacket) ? new PublicSubkeyPacket(in) : new PublicKeyPacket(in);
        usage = in.read();
        if ((usage == 255) || (usage == 254)) {
            encAlgorithm = in.read();
            s2kData = new S2KData(in);
        } else {
            // For any other usage, the usage byte itself is the algorithm: usage 7 gives
            // encAlgorithm 7.
            encAlgorithm = usage;
        }
        // No IV is read when usage is 0 or when S2K type 101 has iterations 1; otherwise
        // algorithms below 7 take 8 bytes and the rest take 16, so usage 254 with algorithm 9
        // reads 16.
        if ((s2kData == null || s2kData.type != 101 || s2kData.iterations != 1) && (usage != 0)) {
            if (encAlgorithm < 7) {
                iv = new byte[8];
            } else {
                iv = new byte[16];
            }
            in.readFully(iv, 0, iv.length);
        }
        keyData = util.AuthTypeMapper.readTrailing(in);
    }

    @Override
    public void encode(PacketOutputStream out) throws IOException {
        out.writePacket(5, getEncodedContents());
    }

    public final byte[] getEncodedContents() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        PacketOutputStream pOut = new PacketOutputStream(bOut);
        // Only the public contents are embedded here, without their own packet header.
        pOut.write(publicKeyPacket.getEncodedContents());
        pOut.write(usage);
        if ((usage == 255) || (usage == 254)) {
            pOut.write(encAlgorithm);
            s2kData.encode(pOut);
        }
        if (iv != null) {
            pOut.write(iv);
        }
        // A null or empty keyData adds nothing after the IV.
        if ((keyData != null) && (keyData.length > 0)) {
            pOut.write(keyData);
        }
        pOut.close();
        return bOut.toByteArray();
    }

    public SecretKeyPacket(PublicKeyPacket publicKeyPacket, int encAlgorithm, byte[] keyData) {
        super(0);
        this.publicKeyPacket = publicKeyPacket;
        this.encAlgorithm = encAlgorithm;
        // With usage 0, getEncodedContents writes neither encAlgorithm nor S2K data.
        usage = encAlgorithm != 0 ? 255 : 0;
        s2kData = null;
        iv = null;
        this.keyData = keyData;
    }

    public SecretKeyPacket() {
        super(0);
    }
}
