// Stand-in for Room's open delegate under a renamed name: creates the tables of a new database.
package delegate;

import sqlite.SqlDatabase;

public interface OpenDelegate {
    void createAllTables(SqlDatabase database);
}
