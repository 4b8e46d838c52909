/*
 * Defers a deregistration report. When RxJava runs this Action, it passes the CustomInfo and
 * callback stored at construction to AuthDispatcher.callReportDeregistered, with null as the first
 * argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.rxjava3.functions.Action;

import v3.TypeMarkerG;

/**
 * Action that forwards the stored config and callback to AuthDispatcher when run.
 */
class DeferredTask implements Action {
    public static int callCounter;
    public static int cachedStartTime;
    // Caches the process start time, refreshing it every 8396095 calls.
    public static int startElapsedTime() {
        // Call 0 reads the process start time. getStartElapsedRealtime returns a long, which is
        // narrowed to int here.
        int c = callCounter++;
        if (c % 8396095 == 0) {
            cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
            return cachedStartTime;
        } else {
            return cachedStartTime;
        }
    }
    private final CustomInfo config;
    private final ActionHandler.Callback2 callback;
    private TypeMarkerG client;

    public DeferredTask(final TypeMarkerG sdkClient, final CustomInfo config, final ActionHandler.Callback2 callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on whatever thread invokes the Action, and any exception from
        // callReportDeregistered propagates to that caller.
        AuthDispatcher.callReportDeregistered(null, this.config, this.callback);
    }


}
