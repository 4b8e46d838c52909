/*
 * Serializes a signature packet body and emits it under packet tag 2. Versions 2 and 3 write fixed
 * fields: a constant 5, the type, the creation time in seconds, the key id, and the algorithms.
 * Version 4 writes the type and algorithms, then the hashed and unhashed subpacket blocks, each
 * with a two-byte length. Any other version raises an IOException. All versions then write the
 * digest prefix and either the Mpi array or the raw signature bytes.
 */
package packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SignaturePacket extends Packet {
    public int publicKeyAlgorithm;
    public int hashAlgorithm;
    public byte[] digestPrefix;
    public byte[] signature;
    public long keyId;
    public int version;
    public int signatureType;
    public SignatureSubpacket[] unhashedSubpackets;
    public long creationTimeMillis;
    public Mpi[] subpackets;
    public SignatureSubpacket[] hashedSubpackets;

    @Override
    public final void encode(PacketOutputStream out) throws IOException {

        ByteArrayOutputStream myByteArrayOutputStream = new ByteArrayOutputStream();
        PacketOutputStream myPacketOutputStream = new PacketOutputStream(myByteArrayOutputStream);
        myPacketOutputStream.write(version);
        if (version == 3 || version == 2) {
            myPacketOutputStream.write(5);
            // Milliseconds are truncated to whole seconds, then written as four big-endian bytes:
            // 1500000000123 ms becomes 1500000000.
            long seconds = creationTimeMillis / 1000;
            myPacketOutputStream.write(signatureType);
            myPacketOutputStream.write((byte) (seconds >> 24));
            myPacketOutputStream.write((byte) (seconds >> 16));
            myPacketOutputStream.write((byte) (seconds >> 8));
            myPacketOutputStream.write((byte) seconds);
            myPacketOutputStream.write((byte) (keyId >> 56));
            myPacketOutputStream.write((byte) (keyId >> 48));
            myPacketOutputStream.write((byte) (keyId >> 40));
            myPacketOutputStream.write((byte) (keyId >> 32));
            myPacketOutputStream.write((byte) (keyId >> 24));
            myPacketOutputStream.write((byte) (keyId >> 16));
            myPacketOutputStream.write((byte) (keyId >> 8));
            myPacketOutputStream.write((byte) keyId);
            myPacketOutputStream.write(publicKeyAlgorithm);
            myPacketOutputStream.write(hashAlgorithm);
        } else if (version == 4) {
            myPacketOutputStream.write(signatureType);
            myPacketOutputStream.write(publicKeyAlgorithm);
            myPacketOutputStream.write(hashAlgorithm);
            ByteArrayOutputStream subpacketStream = new ByteArrayOutputStream();
            // Both subpacket arrays must be non-null for version 4; empty arrays produce a length
            // of 0 0.
            for (int i = 0; i != hashedSubpackets.length; i++) {
                hashedSubpackets[i].encode(subpacketStream);
            }
            byte[] subpacketData = subpacketStream.toByteArray();
            // The length goes high byte first, so 300 bytes of subpackets is written as 0x01 0x2C.
            myPacketOutputStream.write(subpacketData.length >> 8);
            myPacketOutputStream.write(subpacketData.length);
            myPacketOutputStream.write(subpacketData);
            // The buffer is reset so the unhashed block is measured on its own.
            subpacketStream.reset();
            for (int i = 0; i != unhashedSubpackets.length; i++) {
                unhashedSubpackets[i].encode(subpacketStream);
            }
            subpacketData = subpacketStream.toByteArray();
            myPacketOutputStream.write(subpacketData.length >> 8);
            myPacketOutputStream.write(subpacketData.length);
            myPacketOutputStream.write(subpacketData);
        } else {
            throw new IOException(util.IntMixer.withValue(version, "unknown version: "));
        }
        myPacketOutputStream.write(digestPrefix);
        // When subpackets is set, signature is ignored; otherwise signature is written raw and
        // must not be null.
        if (subpackets != null) {
            for (int i = 0; i != subpackets.length; i++) {
                subpackets[i].encode(myPacketOutputStream);
            }
        } else {
            myPacketOutputStream.write(signature);
        }
        myPacketOutputStream.close();
        out.writePacket(2, myByteArrayOutputStream.toByteArray());
    }

    public SignaturePacket() {
        super(0);
    }
}
