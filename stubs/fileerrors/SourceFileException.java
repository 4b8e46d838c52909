// Stand-in for kotlin.io's NoSuchFileException (a file copy's missing source) under its shrunk
// name; the last two arguments are Kotlin's default-argument mask and marker.
package fileerrors;

import java.io.File;

import kotlin.io.FileSystemException;

public final class SourceFileException extends FileSystemException {
    public SourceFileException(File file, File other, String reason, int mask, Object marker) {
        super(file, other, reason);
    }
}
