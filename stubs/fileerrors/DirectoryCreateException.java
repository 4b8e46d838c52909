// Stand-in for kotlin.io's FileSystemException for a directory a file copy could not create,
// under its shrunk name.
package fileerrors;

import java.io.File;

import kotlin.io.FileSystemException;

public final class DirectoryCreateException extends FileSystemException {
    public DirectoryCreateException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
