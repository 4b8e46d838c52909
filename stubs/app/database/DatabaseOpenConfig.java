// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration under a renamed class: the
// database's context, file name (null: in memory), schema callback and open options.
package app.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseOpenConfig {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean useAppFramework;
    public final boolean writeAheadLoggingEnabled;

    public DatabaseOpenConfig(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean useAppFramework, boolean writeAheadLoggingEnabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.useAppFramework = useAppFramework;
        this.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
    }
}
