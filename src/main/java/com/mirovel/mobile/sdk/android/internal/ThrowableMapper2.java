/*
 * Maps an RxJava error to whatever MobileAuthDenyRequest.toErrorMaybe returns for the held
 * request, and separately caches system uptime behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Function;

class ThrowableMapper2 implements Function {

    private final MobileAuthDenyRequest store;

    public ThrowableMapper2(MobileAuthDenyRequest mobileAuthDenyRequest) {
        store = mobileAuthDenyRequest;
    }

    public static int uptime;
    public static int callCounter;

    // Caches the uptime and refreshes it once every 9337842 calls
    public static int getUptime() {
        // Count 0 refreshes, as does every multiple of 9337842; the cast drops the upper bits of
        // the long.
        boolean isFirstCall = (callCounter % 9337842) == 0;
        callCounter++;
        if (!isFirstCall) return uptime;
        uptime = (int) SystemClock.uptimeMillis();
        return uptime;
    }

    @Override
    public Object apply(Object error) {
        // Throws ClassCastException if the error is not a Throwable.
        return MobileAuthDenyRequest.toErrorMaybe(store, (Throwable) error);
    }
}
