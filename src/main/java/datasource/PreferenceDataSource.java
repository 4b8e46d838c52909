package datasource;

import server.EndPointInfoDataSource;
import store.PreferenceStore;

/**
 * Agent data kept in a preference store.
 */
public final class PreferenceDataSource implements EndPointInfoDataSource {
    public final PreferenceStore store;

    public PreferenceDataSource(PreferenceStore store) {
        this.store = store;
    }
}
