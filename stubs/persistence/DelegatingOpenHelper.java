// Stand-in for Room's DelegatingOpenHelper under a renamed name: an open helper that wraps another.
package persistence;

import sqlite.SqlOpenHelper;

public interface DelegatingOpenHelper extends SqlOpenHelper {
    SqlOpenHelper getDelegate();
}
