package bindings;

import android.app.Application;

import app.dispatch.EventDispatcher;
import app.metrics.SessionInfoProvider;
import app.telemetry.OffsetClock;

import datasource.PreferenceDataSource;

import modules.ModuleLoader;

import persistence.LocalDataStore;

import session.SessionIdGenerator;

/**
 * The agent's bindings to its services, with the two switches from the agent's configuration:
 * the module loader, their stored preferences, the offset clock, the application, the event
 * dispatcher, the session id generator and the session info provider. AgentBootstrap hands it to
 * DispatcherDependencies as the local data store. The first commit holds its callers but not this
 * class.
 */
public final class ServiceBindings implements LocalDataStore {
    public final ModuleLoader moduleLoader;
    public final PreferenceDataSource preferences;
    public final OffsetClock clock;
    public final Application application;
    public final EventDispatcher dispatcher;
    public final SessionIdGenerator sessionIdGenerator;
    public final SessionInfoProvider sessionInfoProvider;
    public final boolean primaryBindingEnabled;
    public final boolean secondaryBindingEnabled;

    public ServiceBindings(ModuleLoader moduleLoader, PreferenceDataSource preferences, OffsetClock clock,
            Application application, EventDispatcher dispatcher, SessionIdGenerator sessionIdGenerator,
            SessionInfoProvider sessionInfoProvider, boolean primaryBindingEnabled, boolean secondaryBindingEnabled) {
        this.moduleLoader = moduleLoader;
        this.preferences = preferences;
        this.clock = clock;
        this.application = application;
        this.dispatcher = dispatcher;
        this.sessionIdGenerator = sessionIdGenerator;
        this.sessionInfoProvider = sessionInfoProvider;
        this.primaryBindingEnabled = primaryBindingEnabled;
        this.secondaryBindingEnabled = secondaryBindingEnabled;
    }
}
