// Stand-in for BouncyCastle's BCPGOutputStream under the name the packet classes use, with
// writePacket(tag, body) public: BCPGOutputStream writes the old-format header.
package packet;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.bcpg.BCPGOutputStream;

public class PacketOutputStream extends BCPGOutputStream {
    public PacketOutputStream(OutputStream out) {
        super(out);
    }

    public void writePacket(int tag, byte[] body) throws IOException {
        new BCPGOutputStream(this, tag, body.length, true).write(body);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
