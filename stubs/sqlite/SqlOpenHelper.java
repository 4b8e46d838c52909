// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under a renamed name.
package sqlite;

public interface SqlOpenHelper {
    SqlDatabase getWritableDatabase();

    default void close() {
        getWritableDatabase().close();
    }
}
