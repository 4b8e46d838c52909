/*
 * An RxJava Action that, when run, hands its session, callback and entity to
 * BiometricAuthHandler.startEnrollment, holding all three as final fields set once in the
 * constructor; sampleStartUptime caches the process start uptime behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import v3.Reporter;

import io.reactivex.rxjava3.functions.Action;

class SessionTask implements Action {

    public static int callCounter;
    public static int cachedStartTime;

    private final Reporter session;
    private final AuthFlow2.Callback2 callback;
    private final ProfileId entity;

    public SessionTask(Reporter session, AuthFlow2.Callback2 callback, ProfileId entity) {
        this.session = session;
        this.callback = callback;
        this.entity = entity;
    }

    // Refreshes the cached value only once every 6492250 calls.
    public static int sampleStartUptime() {
        // Counter 0 reads Process.getStartUptimeMillis, truncated to int, and the next 6492249
        // calls return that cached value.
        int count = callCounter;
        int remainder = count % 6492250;
        callCounter = count + 1;
        return remainder != 0 ? cachedStartTime : (cachedStartTime = (int) android.os.Process.getStartUptimeMillis());
    }

    @Override
    public void run() {
        BiometricAuthHandler.startEnrollment(this.session, this.callback, this.entity);
    }
}
