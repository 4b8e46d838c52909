/*
 * An RxJava Action that calls onSuccess on the ErrorOnlyCallbackF it was given each time it runs;
 * getStartUptime serves a cached process start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackF;

class SuccessRunnable2 implements io.reactivex.rxjava3.functions.Action {
    private final ErrorOnlyCallbackF error;
    public static int startUptime;
    public static int counter;

    public SuccessRunnable2(ErrorOnlyCallbackF error) {
        this.error = error;
    }

    /**
     * Reads Process.getStartUptimeMillis only when counter is a multiple of 5614916, the first
     * call included, and narrows it to int.
     */
    public static int getStartUptime() {
        int current = counter;
        int mod = current % 5614916;
        counter = current + 1;
        if (mod != 0) {
            return startUptime;
        } else {
            startUptime = (int) android.os.Process.getStartUptimeMillis();
            return startUptime;
        }
    }

    @Override
    public void run() {
        error.onSuccess();
    }
}
