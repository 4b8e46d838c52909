// Stand-in for Bouncy Castle's Streams.readFully under a renamed name.
package streams;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

public final class AuthTypeMapper {
    private AuthTypeMapper() {
    }

    public static int readFully(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        return Streams.readFully(in, buffer, offset, length);
    }
}
