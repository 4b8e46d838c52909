// Stand-in for BouncyCastle's bcpg ContainedPacket under the name the packet classes use: a packet
// that writes itself, header and body, to a PacketOutputStream.
package packet;

import java.io.IOException;

public abstract class Packet {
    public Packet(int ignored) {
    }

    public abstract void encode(PacketOutputStream out) throws IOException;
}
