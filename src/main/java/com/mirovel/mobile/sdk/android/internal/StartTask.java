/*
 * Wraps a SessionInfo and an EntityCallback in an RxJava Action, so that running the Action hands
 * both to RegistrationTasks.notifySuccess.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import callback.EntityCallback;

import v3.SessionInfo;

class StartTask
        implements Action {
    private final EntityCallback listener;
    private final SessionInfo source;

    public StartTask(SessionInfo source, EntityCallback listener) {
        this.source = source;
        this.listener = listener;
    }

    public static int callCounter;
    public static int cachedStartTime;

    @Override
    public void run() {
        // Both fields are final and set only by the constructor, so every run passes the same
        // pair.
        RegistrationTasks.notifySuccess(source, listener);
    }

    // Re-reads the process start time only every 6139919 calls; otherwise returns the cached value
    public static int startUptime() {
        // The first call, with the counter at 0, reads the start uptime, narrowed from long to
        // int.
        int count = callCounter;
        int remainder = count % 6139919;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
    }
}
