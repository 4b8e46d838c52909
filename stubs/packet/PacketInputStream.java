// Stand-in for BouncyCastle's BCPGInputStream under the name the packet classes use.
package packet;

import java.io.InputStream;

import org.bouncycastle.bcpg.BCPGInputStream;

public class PacketInputStream extends BCPGInputStream {
    public PacketInputStream(InputStream in) {
        super(in);
    }
}
