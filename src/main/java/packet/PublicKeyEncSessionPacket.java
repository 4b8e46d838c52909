/*
 * Serializes a session packet body into a buffer and emits it under packet tag 1. The body is the
 * version, the key id in eight big-endian bytes, the algorithm, and then each entry of mpiData
 * written as raw bytes.
 */
package packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PublicKeyEncSessionPacket extends Packet {
    public int algorithm;
    public byte[][] mpiData;
    public long keyId;
    public int version;

    @Override
    public final void encode(PacketOutputStream out) throws IOException {

        final ByteArrayOutputStream myByteArrayOutputStream = new ByteArrayOutputStream();
        final PacketOutputStream myPacketOutputStream = new PacketOutputStream(myByteArrayOutputStream);
        myPacketOutputStream.write(version);
        // Shifts move each byte of keyId into the low eight bits, most significant first; keyId
        // 0x0102030405060708 is written as 01 02 03 04 05 06 07 08.
        myPacketOutputStream.write((byte) (keyId >> 56));
        myPacketOutputStream.write((byte) (keyId >> 48));
        myPacketOutputStream.write((byte) (keyId >> 40));
        myPacketOutputStream.write((byte) (keyId >> 32));
        myPacketOutputStream.write((byte) (keyId >> 24));
        myPacketOutputStream.write((byte) (keyId >> 16));
        myPacketOutputStream.write((byte) (keyId >> 8));
        myPacketOutputStream.write((byte) keyId);
        myPacketOutputStream.write(algorithm);
        // The entries are copied unchanged with no length prefix added here, so they must already
        // be encoded; mpiData must not be null.
        for (int i = 0; i != mpiData.length; i++) {
            myPacketOutputStream.write(mpiData[i]);
        }
        // The inner stream is closed before the buffer is read, so all writes are complete when
        // toByteArray runs.
        myPacketOutputStream.close();
        out.writePacket(1, myByteArrayOutputStream.toByteArray());
    }

    public PublicKeyEncSessionPacket() {
        super(0);
    }
}
