// Stand-in for kotlin.io's FileAlreadyExistsException (a file copy's target that could not be
// replaced) under its shrunk name.
package fileerrors;

import java.io.File;

import kotlin.io.FileSystemException;

public final class OverwriteFailedException extends FileSystemException {
    public OverwriteFailedException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
