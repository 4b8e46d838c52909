// Stand-in for androidx.sqlite's SupportSQLiteQuery under a renamed name: a statement and its
// arguments.
package sqlite;

public final class SqlQuery {
    public final String sql;
    public final Object[] args;

    public SqlQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }
}
