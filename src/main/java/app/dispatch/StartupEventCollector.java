/*
 * Forwards the app startup event to EventDispatcher.dispatchJsonEvent on a coroutine.
 * collectStartup first returns if the session has data collection disabled; otherwise it launches
 * a StartupEventLambda on the scope, which performs the dispatch. collectionEnabled is derived
 * once from the mode's ordinal at construction.
 */
package app.dispatch;

import app.metrics.SessionInfo;

import logging.AgentLog;

import org.json.JSONObject;

import kotlinx.coroutines.Job;
import coroutines.CoroutineBuilders;

import startup.StartupConfig;
import tracking.Tracker;

public final class StartupEventCollector implements Tracker {
    public JSONObject startupEvent;
    public Job job;
    public boolean reported;
    public final kotlinx.coroutines.internal.c_2 scope;
    public final EventDispatcher dispatcher;
    public final StartupConfig startupConfig;
    public final boolean collectionEnabled;

    public StartupEventCollector(AppConfiguration applicationSettings, kotlinx.coroutines.internal.c_2 scope,
            EventDispatcher dispatcher, StartupConfig startupConfig) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.startupConfig = startupConfig;
        // only the modes with ordinal 3 or 4 enable collection
        int ordinal = applicationSettings.mode.ordinal();
        this.collectionEnabled = ordinal == 3 || ordinal == 4;
    }

    /**
     * The data-collection check runs on the caller's thread, so a disabled session launches no
     * coroutine; the event and session are captured unchanged for the later dispatch.
     */
    public final void collectStartup(JSONObject startupEvent, SessionInfo sessionInformationMetrics) {
        if (!sessionInformationMetrics.dataCollectionEnabled) {
            AgentLog.debug("dtxDispatchingEvents", "startup shouldn't be collected, DataCollectionLevel is Off");
            return;
        }
        StartupEventLambda startupEventLambda = new StartupEventLambda(this, startupEvent, sessionInformationMetrics, null);
        CoroutineBuilders.launch(scope, null, startupEventLambda, 3);
    }
}
