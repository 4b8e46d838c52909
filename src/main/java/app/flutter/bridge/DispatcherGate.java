/*
 * Runs a callback against the current EventDispatcher only for sessions that are sampled and pass
 * IntMixer's check on the session id; otherwise it does nothing.
 */
package app.flutter.bridge;

import app.dispatch.EventDispatcher;
import app.log.DebugLog;
import app.session.Session;
import util.IntMixer;

public final class DispatcherGate {
    public static final String TAG;
    public EventDispatcher dispatcher;

    public final void dispatchIfSampled(Session session, DispatcherCallback callback) {
        String tag = TAG;
        // A null session or a missing dispatcher only logs a warning, and only when debug logging
        // is enabled.
        if (session == null) {
            if (DebugFlags.debugEnabled) {
                DebugLog.warn(tag, "Session object is null");
            }
            return;
        }
        if (session.sampled) {
            if (IntMixer.shouldSample(session.id)) {
                EventDispatcher dispatcher = this.dispatcher;
                if (dispatcher == null) {
                    if (DebugFlags.debugEnabled) {
                        DebugLog.warn(tag, "event dispatcher is not available");
                    }
                } else {
                    // The callback runs synchronously on the calling thread.
                    callback.accept(dispatcher);
                }
            }
        }
    }

    static {
        // reading the flag makes sure DebugFlags is initialised first
        boolean debugEnabled = DebugFlags.debugEnabled;
        TAG = "dtxGuardedEventDispatcher";
    }
}
