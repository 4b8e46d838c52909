// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper under a renamed class: an
// Android SQLiteOpenHelper that hands schema creation and upgrades to the callback.
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Only creation and upgrade reach the callback here, while the androidx helper also forwards
 * configure, downgrade and open to it.
 */
public final class FrameworkSQLiteOpenHelper extends SQLiteOpenHelper {
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useAppFramework;

    public FrameworkSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            SupportSQLiteOpenHelper.Callback callback, boolean useAppFramework) {
        super(context, name, factory, callback.version);
        this.callback = callback;
        this.useAppFramework = useAppFramework;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
