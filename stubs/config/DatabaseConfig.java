// Stand-in for Room's DatabaseConfiguration under a renamed name: where the database lives.
package config;

import android.content.Context;

public final class DatabaseConfig {
    public final Context context;
    public final String name;

    public DatabaseConfig(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
