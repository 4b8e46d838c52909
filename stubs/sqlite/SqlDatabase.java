// Stand-in for androidx.sqlite's SupportSQLiteDatabase under a renamed name: hands on to Android's
// SQLiteDatabase.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    public Cursor query(SqlQuery query) {
        String[] args = new String[query.args == null ? 0 : query.args.length];
        for (int i = 0; i < args.length; i++) {
            // Unlike androidx.sqlite, every argument is bound as text, and a null one becomes the
            // string "null", not SQL NULL.
            args[i] = String.valueOf(query.args[i]);
        }
        return database.rawQuery(query.sql, args);
    }

    public void close() {
        database.close();
    }
}
