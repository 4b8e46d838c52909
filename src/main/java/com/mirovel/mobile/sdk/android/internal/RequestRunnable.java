/*
 * Wraps one call to AuthenticatorRegistrationManager.handleUserDoesNotExist as an RxJava Action.
 * It keeps the four constructor values and passes three of them to the manager when run is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.TwoEntityCallback;

class RequestRunnable
        implements io.reactivex.rxjava3.functions.Action {
    public static int callCounter;
    public static int cachedUptime;
    private final AuthenticatorRegistrationManager owner;
    private final WorkflowStep callback;
    private final ProfileId request;
    private final TwoEntityCallback logger;

    /**
     * The ProfileId and WorkflowStep arguments come in swapped relative to the field order but are
     * stored by type.
     */
    public RequestRunnable(AuthenticatorRegistrationManager owner, ProfileId request, WorkflowStep callback, TwoEntityCallback logger) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.logger = logger;
    }

    // Re-reads the uptime once every 7427350 calls
    public static int getUptimeMillis() {
        // The first call sees callCounter at 0 and so reads the clock. The long uptime is cut to
        // int, so the cached value can wrap.
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 7427350 != 0) {
                return cachedUptime;
            }
            cachedUptime = (int) SystemClock.uptimeMillis();
        }
        return cachedUptime;
    }

    @Override
    public void run() {
        // Each call forwards the same stored request, callback and logger, so running the action
        // twice repeats the handling.
        owner.handleUserDoesNotExist(request, callback, logger);
    }
}
