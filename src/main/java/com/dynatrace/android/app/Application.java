/*
 * Starts the monitoring agent from the application's onCreate, at most once per process. It picks
 * configured properties over loaded ones and turns on debug logging if they ask for it. It skips
 * monitoring in isolated and non-main processes. Otherwise it sets up the agent when no settings
 * exist yet, starts the reporter when monitoring is enabled, and begins app-start tracking when
 * that is enabled. super.onCreate runs on every path, including the early return after a failed
 * setup.
 */
package com.dynatrace.android.app;

import actions.ActionFactory;
import actions.AppStartAction;

import appstart.AppStartSession;
import appstart.AppStartTracker;

import core.AgentCore;
import core.AgentState;
import app.flutter.bridge.ClockOffset;
import app.flutter.bridge.DebugFlags;
import core.TimedAction;

import app.dispatch2.DelegatingHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import process.ProcessUtils;

import google.play.ProfileInstallerHelper;

import properties.PropertiesLoader;
import properties.RuntimeProperties;

import reporting.Reporter;

import scope.DispatchScope;

import startup.AgentConstants;
import startup.RuntimeSetup;

import timing.TimePoint;

import util.AgentUtils;

@Deprecated
public class Application extends android.app.Application {
   public final void onCreate() {
      String constantsTag = AgentConstants.TAG;
      // Properties are loaded before the once-only guard, so they are read even on calls that skip
      // setup.
      RuntimeProperties loadedProperties = PropertiesLoader.load();
      String setupTag = RuntimeSetup.TAG;
      android.app.Application application = (android.app.Application)this.getApplicationContext();
      AtomicBoolean initialized = RuntimeSetup.initialized;
      // getAndSet(true) lets only the first onCreate in the process do the setup; any later call
      // goes straight to super.onCreate.
      if (!initialized.getAndSet(true)) {
         AgentCore agent = AgentCore.INSTANCE;
         RuntimeProperties configuredProperties = agent.configuredProperties;
         RuntimeProperties activeProperties = configuredProperties;
         // The loaded properties are used only when none have been configured on the agent.
         if (configuredProperties == null) {
            activeProperties = loadedProperties;
         }

         boolean debugLogging = activeProperties.debugLogging;
         // Because of |=, the properties can turn debug logging on but never switch off a flag
         // already set elsewhere.
         DebugFlags.debugEnabled |= debugLogging;
         RuntimeSetup.properties = activeProperties;
         if (DebugFlags.debugEnabled) {
            AgentUtils.debug(RuntimeSetup.TAG, "Runtime properties: " + RuntimeSetup.properties);
         }

         if (AgentUtils.isIsolatedProcess()) {
            if (DebugFlags.debugEnabled) {
               AgentUtils.debug(RuntimeSetup.TAG, "Isolated service detected. Monitoring deactivated for this process");
            }
         } else if (!ProcessUtils.isMainProcess(application)) {
            if (DebugFlags.debugEnabled) {
               AgentUtils.debug(RuntimeSetup.TAG, "Secondary process detected. Monitoring deactivated for this process");
            }
         } else {
            // Setup runs only while the agent has no settings. If it throws, the failure is logged
            // when debug is on, and the method returns after super.onCreate, skipping the reporter
            // and app-start steps.
            if (agent.settings == null) {
               try {
                  agent.setup(RuntimeSetup.properties, application);
               } catch (Exception e) {
                  if (DebugFlags.debugEnabled) {
                     AgentUtils.warn(RuntimeSetup.TAG, "unable to start agent, problem in settings setup", e);
                  }

                  super.onCreate();
                  return;
               }
            }

            // The reporter is started only when it exists and the server config enables
            // monitoring.
            if (agent.serverConfig.monitoringEnabled) {
               Reporter reporter = AgentState.reporter;
               if (reporter != null) {
                  reporter.start();
               }
            }

            if (RuntimeSetup.properties.appStartEnabled) {
               DispatchScope dispatchScope = AgentState.dispatchScope;
               ClockOffset clock = ClockOffset.INSTANCE;
               // App-start tracking needs a delegate, and the cast below assumes that delegate is
               // an AppStartTracker.
               if (dispatchScope.delegate != null) {
                  // Each time point takes the next id from the shared counter, so the action's id
                  // is always one below the session's.
                  TimePoint actionStart = new TimePoint(AgentUtils.idCounter.getAndIncrement(), clock.nowMillis());
                  TimePoint sessionStart = new TimePoint(AgentUtils.idCounter.getAndIncrement(), clock.nowMillis());
                  String appId = AgentCore.appId;
                  Object sessionName = appId;
                  // A null or empty app id becomes the literal text "null", which is used both in
                  // the log tag and as the session name.
                  if (appId == null || appId.isEmpty()) {
                     sessionName = "null";
                  }

                  AppStartTracker tracker = (AppStartTracker)dispatchScope.delegate;
                  TimedAction action = ActionFactory.create(((ProfileInstallerHelper)tracker.services.profileHelper).formatLogTag((String)sessionName), actionStart);
                  DelegatingHandler handler = new DelegatingHandler(action, 19);
                  // The timeout of 5000 is set after the handler wraps the action and before the
                  // app-start action is built around it.
                  action.setTimeout(5000);
                  AppStartAction appStartAction = new AppStartAction((String)sessionName, handler, tracker);
                  ((TimedAction)appStartAction.actionRef.target).addListener(appStartAction);
                  AgentState.actionRegistry.register(appStartAction);
                  AppStartSession session = new AppStartSession();
                  session.name = (String)sessionName;
                  session.startPoint = sessionStart;
                  session.handler = handler;
                  session.action = appStartAction;
                  // The session is stored on the tracker before the lifecycle callbacks are
                  // registered, so the callbacks find it in place.
                  tracker.session = session;
                  tracker.application.registerActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
               }
            }
         }
      }

      super.onCreate();
   }
}
