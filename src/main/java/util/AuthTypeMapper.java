/*
 * Reads whatever remains of the input stream into one byte array through Bouncy Castle's
 * Streams.readAll.
 */
package util;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

public final class AuthTypeMapper {
    private AuthTypeMapper() {
    }

    /** Everything left in the stream. */
    public static byte[] readTrailing(InputStream in) throws IOException {
        return Streams.readAll(in);
    }
}
