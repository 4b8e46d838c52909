// Stand-in for Bouncy Castle's HexEncoder under its shrunk name.
package M7;

import org.bouncycastle.util.encoders.HexEncoder;

public final class e_2 extends HexEncoder {
}
