/*
 * Bundles the storage, event and server-configuration data sources, endpoint objects, coroutine
 * scope, configuration publisher, session providers and application configuration into one holder
 * for the dispatch code. The constructor passes seven of its arguments, each with its parameter
 * name, to j5.j_2.e before any field is assigned, then stores every argument unchanged. All fields
 * are public and final, so they cannot be reassigned after construction.
 */
package app.dispatch;

import app.metrics.SessionInfoProvider;

import pdfx.plugin.ActiveEndPoint;
import pdfx.plugin.EventDataSource;

import persistence.LocalDataStore;

import publishing.ConfigurationPublisher;

import server.EndPointInfoDataSource;

import serverconfig.ServerConfigDataSource;

import session.SessionInformationSupplier;

import storage.StorageManager;

public final class DispatcherDependencies {
    public final StorageManager storage;
    public final LocalDataStore dataStore;
    public final EventDataSource eventDatabaseDataSource;
    public final ServerConfigDataSource serverConfigurationDataSource;
    public final EndPointInfoDataSource endPointInfoDataSource;
    public final ActiveEndPoint activeEndPoint;
    /**
     * The coroutine scope type is used as-is and is the same type that EventDispatcher and
     * StartupEventCollector take.
     */
    public final kotlinx.coroutines.internal.c_2 externalScope;
    public final ConfigurationPublisher configurationPublisher;
    public final SessionInfoProvider sessionInfoProvider;
    /**
     * This holds a SessionInformationSupplier even though its name resembles sessionInfoProvider,
     * which holds a SessionInfoProvider; the two fields have different types.
     */
    public final SessionInformationSupplier sessionInformationProvider;
    public final AppConfiguration config;

    public DispatcherDependencies(StorageManager storage, LocalDataStore dataStore,
            EventDataSource eventDatabaseDataSource, ServerConfigDataSource serverConfigurationDataSource,
            EndPointInfoDataSource endPointInfoDataSource, ActiveEndPoint activeEndPoint,
            kotlinx.coroutines.internal.c_2 externalScope, ConfigurationPublisher configurationPublisher,
            SessionInfoProvider sessionInfoProvider, SessionInformationSupplier sessionInformationProvider,
            AppConfiguration config) {
        j5.j_2.e(eventDatabaseDataSource, "eventDatabaseDataSource");
        j5.j_2.e(serverConfigurationDataSource, "serverConfigurationDataSource");
        j5.j_2.e(endPointInfoDataSource, "endPointInfoDataSource");
        j5.j_2.e(activeEndPoint, "activeEndPoint");
        j5.j_2.e(externalScope, "externalScope");
        j5.j_2.e(configurationPublisher, "configurationPublisher");
        j5.j_2.e(sessionInformationProvider, "sessionInformationProvider");
        this.storage = storage;
        this.dataStore = dataStore;
        this.eventDatabaseDataSource = eventDatabaseDataSource;
        this.serverConfigurationDataSource = serverConfigurationDataSource;
        this.endPointInfoDataSource = endPointInfoDataSource;
        this.activeEndPoint = activeEndPoint;
        this.externalScope = externalScope;
        this.configurationPublisher = configurationPublisher;
        this.sessionInfoProvider = sessionInfoProvider;
        this.sessionInformationProvider = sessionInformationProvider;
        this.config = config;
    }
}
