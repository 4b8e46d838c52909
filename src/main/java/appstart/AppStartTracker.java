package appstart;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.flutter.bridge.ClockOffset;

import core.TimedAction;

/**
 * Times the app's start: Application.onCreate stores the session here and then registers
 * lifecycleCallbacks, and the first activity that resumes ends the session's action. The first
 * commit holds its callers but not this class.
 */
public final class AppStartTracker {
    public final Application application;
    public final TrackerServices services;
    public volatile AppStartSession session;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppStartSession started = session;
            if (started == null) {
                return;
            }
            session = null;
            application.unregisterActivityLifecycleCallbacks(this);
            ((TimedAction) started.action.actionRef.target).leave(ClockOffset.INSTANCE.nowMillis());
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public AppStartTracker(Application application, TrackerServices services) {
        this.application = application;
        this.services = services;
    }
}
