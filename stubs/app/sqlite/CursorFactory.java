// Stand-in for androidx.sqlite's cursor factory under a renamed class: plain SQLite cursors.
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;

    public CursorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // No query arguments are bound before the cursor is built, unlike androidx's factory, and
        // kind goes unused.
        return new SQLiteCursor(driver, editTable, query);
    }
}
