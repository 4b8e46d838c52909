package serverconfig;

import server.ServerConfiguration;
import store.PreferenceStore;

/**
 * The server configuration in force; current starts at the defaults until the server sends one.
 */
public final class ServerConfigDataSource {
    public volatile ServerConfiguration current = new ServerConfiguration(true, 64, 100);
    public final PreferenceStore store;

    public ServerConfigDataSource(PreferenceStore store) {
        this.store = store;
    }
}
