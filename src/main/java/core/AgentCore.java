package core;

import android.app.Application;

import app.bootstrap.AgentBootstrap;
import app.dispatch.AppConfiguration;
import app.flutter.bridge.ClockOffset;
import app.flutter.bridge.EventCore;
import app.flutter.bridge.SettingsRecord;
import app.resource.OffsetSource;
import app.telemetry.OffsetClock;

import appstart.AppStartTracker;
import appstart.TrackerServices;

import capture.DataCollection;

import google.play.ProfileInstallerHelper;

import properties.RuntimeProperties;

import publishing.ConfigurationPublisher;

import reporting.Reporter;

import scrambling.IntScrambler;

import serverconfig.ServerConfig;

import session.ServiceHelper;

/**
 * The agent that Application.onCreate sets up once per process: the properties it runs with, the
 * app id that names its app start action, and the server configuration in force. The first commit
 * holds its callers but not this class.
 */
public final class AgentCore {
    // Seconds between two sends of the stored events; a choice, as no caller gives one.
    static final long REPORT_INTERVAL = 60;
    // Events of one kind that the agent lets through per minute; a choice, as no caller gives one.
    static final int EVENTS_PER_MINUTE = 1000;

    public static final AgentCore INSTANCE = new AgentCore();
    public static volatile String appId;

    // Properties configured on the agent before setup; they take precedence over the loaded ones.
    public volatile RuntimeProperties configuredProperties;
    // The properties that setup ran with; null until it ran.
    public volatile RuntimeProperties settings;
    // Monitoring runs until a server configuration turns it off.
    public volatile ServerConfig serverConfig = new ServerConfig(true);

    /**
     * Starts monitoring for the app id of properties, and creates the reporter that sends what is
     * stored and the tracker that times the app's start. The app start action is named "Loading"
     * and the app id. The agent's event pipeline (AgentBootstrap) runs on the app's wall clock.
     */
    public synchronized void setup(RuntimeProperties properties, Application application) throws ReflectiveOperationException {
        appId = properties.appId;
        SettingsRecord record = new SettingsRecord();
        record.appId = properties.appId;
        EventCore.start(application, record);
        AgentBootstrap.instance = new AgentBootstrap(new AppConfiguration(appId,
                application.getApplicationInfo().loadLabel(application.getPackageManager()).toString(),
                DataCollection.ALL, EVENTS_PER_MINUTE, false, false),
                new OffsetClock(new OffsetSource(ClockOffset.INSTANCE.offset.timestamp)), new ServiceHelper(), application,
                IntScrambler.of(application), new ConfigurationPublisher());
        AgentState.reporter = new Reporter(REPORT_INTERVAL);
        AgentState.dispatchScope.delegate = new AppStartTracker(application, new TrackerServices(new ProfileInstallerHelper(0)));
        settings = properties;
    }
}
