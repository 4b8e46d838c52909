package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that text is encoded in.
 */
public final class CharsetConstants {
    public static final Charset textCharset = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
