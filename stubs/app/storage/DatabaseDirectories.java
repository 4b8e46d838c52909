// Stand-in for androidx.sqlite's choice of directory for a database kept out of backups.
package app.storage;

import android.content.Context;

import java.io.File;

public final class DatabaseDirectories {
    private DatabaseDirectories() {
    }

    public static File getDatabaseDirectory(Context context) {
        return context.getNoBackupFilesDir();
    }
}
