/*
 * Looks up the platform's connectivity service once, when the object is built, and keeps it next
 * to the module loader.
 */
package connectivity;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import modules.ModuleLoader;

/**
 * The device's connectivity service.
 */
public final class ConnectivityProvider {
    public final ConnectivityManager manager;
    public final ModuleLoader loader;

    public ConnectivityProvider(Application application, ModuleLoader loader) {
        this.manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.loader = loader;
    }
}
