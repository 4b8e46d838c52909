/*
 * An RxJava Consumer that takes a Throwable and forwards it, together with its ConfigHolder and
 * ErrorOnlyCallbackD, to ConfigHolder.callReportError. nextStartUptime separately caches the
 * process start uptime behind its own static call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackD;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorCallbackConsumer2 implements Consumer {
    public static int callCount = 0;
    public static int cachedStartUptime = 0;

    private final ErrorOnlyCallbackD listener;
    private final ConfigHolder handler;

    public ErrorCallbackConsumer2(final ConfigHolder handler, final ErrorOnlyCallbackD listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void accept(final Object value) {
        // A value that is not a Throwable throws ClassCastException here before anything is
        // reported.
        ConfigHolder.callReportError(handler, listener, (Throwable) value);
    }

    // Refreshes the cached value once every 9877296 calls.
    public static int nextStartUptime() {
        int previous = callCount;
        callCount++;
        if (previous % 9877296 != 0) return cachedStartUptime;
        cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
        return cachedStartUptime;
    }
}
