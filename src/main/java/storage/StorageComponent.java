package storage;

import android.app.Application;

import com.dynatrace.agent.storage.db.OneAgentDatabase;
import com.dynatrace.agent.storage.db.OneAgentDatabase_Impl;

import kotlinx.coroutines.internal.c_2;
import store.PreferenceStore;

/**
 * The agent's storage: its event database and the preference stores of its data sources.
 */
public final class StorageComponent {
    public final OneAgentDatabase database;
    public final c_2 scope;

    public StorageComponent(Application application, c_2 scope) {
        this.database = new OneAgentDatabase_Impl(application, "oneagent.db");
        this.scope = scope;
    }

    /** A store over the agent's preferences file; each call gives its own. */
    public PreferenceStore createDataStore(Application application) {
        return new PreferenceStore(application, "dtx_datastore");
    }
}
