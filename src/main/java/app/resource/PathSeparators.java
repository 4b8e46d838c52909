package app.resource;

import okio.ByteString;

/**
 * The path separators, as UTF-8 bytes, that NonClassFilter looks for in a path's last segment.
 */
public final class PathSeparators {
    public static final ByteString LOCAL_FORWARD_SEPARATOR = ByteString.encodeUtf8("/");
    public static final ByteString LOCAL_BACKWARD_SEPARATOR = ByteString.encodeUtf8("\\");

    private PathSeparators() {
    }
}
