/*
 * Parses a public key packet body and serializes it again. The constructor reads the version, a
 * four-byte creation time, a two-byte validity for versions up to 3, and an algorithm id. It then
 * reads algorithm-specific key material into keyData. getEncodedContents writes the same fields
 * back in the same order and delegates the key material to keyData.encode. encode wraps those
 * contents under packet tag 6, and subclasses reuse the contents with another tag.
 */
package packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PublicKeyPacket extends Packet {
    public int algorithm;
    public KeyMaterial keyData;
    public int validDays;
    public int version;
    public long creationTime;

    public PublicKeyPacket(PacketInputStream in) throws IOException {
        super(0);
        version = in.read();
        // Four bytes are combined big-endian; the bytes 5F 00 00 01 give 0x5F000001.
        creationTime = (long) in.read() << 24 | (long) in.read() << 16 | (long) in.read() << 8 | (long) in.read();
        if (version <= 3) {
            validDays = in.read() << 8 | in.read();
        }
        // The algorithm id is kept as a signed byte value.
        algorithm = (byte) in.read();
        switch (algorithm) {
            case 1:
            case 2:
            case 3:
                // For ids 1, 2, 3, 16, 20 and 17 the object is built empty and its Mpi fields are
                // read one by one in stream order; ids 18, 19 and 22 let the constructor read from
                // the stream itself.
                RsaPublicBcpgKey rk = new RsaPublicBcpgKey();
                rk.n = new Mpi(in);
                rk.e = new Mpi(in);
                keyData = rk;
                break;
            case 16:
            case 20:
                ErrorCallback eg = new ErrorCallback();
                eg.p = new Mpi(in);
                eg.g = new Mpi(in);
                eg.y = new Mpi(in);
                keyData = eg;
                break;
            case 17:
                IntScrambler dss = new IntScrambler();
                dss.p = new Mpi(in);
                dss.q = new Mpi(in);
                dss.g = new Mpi(in);
                dss.y = new Mpi(in);
                keyData = dss;
                break;
            case 18:
                EcdhPublicBcpgKey ecDH = new EcdhPublicBcpgKey(in);
                // The KDF parameter block follows whatever EcdhPublicBcpgKey consumed; exactly
                // three bytes are required, holding the reserved byte, the hash id and the
                // symmetric id.
                int length = in.read();
                byte[] kdf = new byte[length];
                if (length != 3) {
                    throw new IllegalStateException("kdf parameters size of 3 expected.");
                }
                in.readFully(kdf, 0, length);
                ecDH.reserved = kdf[0];
                ecDH.hashAlgorithm = kdf[1];
                ecDH.symmetricAlgorithm = kdf[2];
                // Only hash ids 8, 9 and 10 are accepted, and the parameters are validated only
                // after that check passes.
                switch (ecDH.hashAlgorithm) {
                    case 8:
                    case 9:
                    case 10:
                        ecDH.validateKdfParameters();
                        keyData = ecDH;
                        break;
                    default:
                        throw new IllegalStateException("Hash algorithm must be SHA-256 or stronger.");
                }
                break;
            case 19:
                keyData = new Listener(in);
                break;
            case 22:
                keyData = new TrustedSignatures(in);
                break;
            default:
                throw new IOException(util.IntMixer.withValue(algorithm, "unknown PGP public key algorithm encountered: "));
        }
    }

    @Override
    public void encode(PacketOutputStream out) throws IOException {
        // PublicSubkeyPacket overrides this to use tag 14 with the same contents.
        out.writePacket(6, getEncodedContents());
    }

    public final byte[] getEncodedContents() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        PacketOutputStream pOut = new PacketOutputStream(bOut);
        pOut.write(version);
        pOut.write((byte) (creationTime >> 24));
        pOut.write((byte) (creationTime >> 16));
        pOut.write((byte) (creationTime >> 8));
        pOut.write((byte) creationTime);
        if (version <= 3) {
            pOut.write((byte) (validDays >> 8));
            pOut.write((byte) validDays);
        }
        // The algorithm value read in the constructor is written back here, and keyData.encode
        // follows, so keyData must be set; the no-argument constructor leaves it null.
        pOut.write(algorithm);
        keyData.encode(pOut);
        pOut.close();
        return bOut.toByteArray();
    }

    public PublicKeyPacket() {
        super(0);
    }
}
