/*
 * Hands out one Client per process, created on first use under a lock on INSTANCE from the first
 * caller's context.
 */
package app.client;

import android.content.Context;

import app.core.Client;

public final class ClientSingleton {

    public static final ClientSingleton INSTANCE = new ClientSingleton();

    public Client client = null;

    public static Client getInstance(Context context) {
        ClientSingleton singleton = INSTANCE;

        synchronized (singleton) {
            if (singleton.client == null) {
                // Prefers the application context so the Client does not hold a shorter-lived
                // context such as an Activity; contexts passed on later calls are ignored.
                Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
                singleton.client = new Client(appContext);
            }
            return singleton.client;
        }
    }
}
