// Stands in for Bouncy Castle's Streams under its shrunk name: J reads up to length bytes, as many as the
// stream holds, and returns how many it read.
package B2;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

public final class f_2 {
    private f_2() {
    }

    public static int J(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        return Streams.readFully(in, buffer, offset, length);
    }
}
