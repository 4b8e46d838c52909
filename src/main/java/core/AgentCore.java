package core;

import android.app.Application;

import app.flutter.bridge.EventCore;
import app.flutter.bridge.SettingsRecord;

import appstart.AppStartTracker;
import appstart.TrackerServices;

import google.play.ProfileInstallerHelper;

import properties.RuntimeProperties;

import reporting.Reporter;

import serverconfig.ServerConfig;

/**
 * The agent that Application.onCreate sets up once per process: the properties it runs with, the
 * app id that names its app start action, and the server configuration in force. The first commit
 * holds its callers but not this class.
 */
public final class AgentCore {
    // Seconds between two sends of the stored events; a choice, as no caller gives one.
    static final long REPORT_INTERVAL = 60;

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
     * and the app id.
     */
    public synchronized void setup(RuntimeProperties properties, Application application) {
        appId = properties.appId;
        SettingsRecord record = new SettingsRecord();
        record.appId = properties.appId;
        EventCore.start(application, record);
        AgentState.reporter = new Reporter(REPORT_INTERVAL);
        AgentState.dispatchScope.delegate = new AppStartTracker(application, new TrackerServices(new ProfileInstallerHelper(0)));
        settings = properties;
    }
}
