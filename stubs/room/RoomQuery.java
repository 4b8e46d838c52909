// Stand-in for Room's RoomSQLiteQuery under its shrunk name: a statement and the arguments bound
// to its placeholders (1-based).
package room;

import sqlite.SqlQuery;

public final class RoomQuery {
    public final String sql;
    public final Object[] args;

    private RoomQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomQuery acquire(int argCount, String sql) {
        return new RoomQuery(argCount, sql);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public SqlQuery toSqlQuery() {
        return new SqlQuery(sql, args);
    }
}
