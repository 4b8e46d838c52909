/*
 * Forwards each Throwable it receives to DeregistrationRequestHandler.forwardGeneralError with its
 * stored handler, and separately caches the process start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer3 implements Consumer {
    public static int callCount = 0;
    public static int cachedStartUptime = 0;
    private final DeregistrationRequestHandler handler;

    public ErrorConsumer3(DeregistrationRequestHandler deregistrationRequestHandler) {
        this.handler = deregistrationRequestHandler;
    }

    public static int getStartUptime() {
        int n = callCount;
        callCount = n + 1;
        // Counts 0, 5647688, 11295376 and so on re-read the uptime, truncated to int; every other
        // call gets the cached value.
        if (n % 5647688 != 0) return cachedStartUptime;
        cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
        return cachedStartUptime;
    }

    @Override
    public void accept(Object object) {
        DeregistrationRequestHandler.forwardGeneralError(this.handler, (Throwable) object);
    }
}
