/*
 * Adapts the Rx error Consumer to CallbackNoResult: each error from the AuthRequestHandler chain
 * is passed to the handler's ErrorMapper2, and the mapped result goes to callback.onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.CallbackNoResult;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorCallback<T> implements Consumer {

    public static int uptimeCalls;

    public static int cachedUptime;

    private CallbackNoResult callback;

    private AuthRequestHandler owner;

    public ErrorCallback(final CallbackNoResult callback, final AuthRequestHandler owner) {
        this.callback = callback;
        this.owner = owner;
    }

    // Refreshes the cached process start uptime only once every 5794303 calls.
    public static int startUptimeMillis() {
        int calls = uptimeCalls;
        // cachedUptime is 0 until the first call, and the long start uptime is cut to an int when
        // cached.
        int remainder = calls % 5794303;
        uptimeCalls = calls + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        return cachedUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    @Override
    public void accept(final Object o) {
        // The value is cast without a check, so a non-Throwable value throws ClassCastException.
        handleError((Throwable) o);
    }

    public final void handleError(final Throwable throwable) {
        callback.onError(AuthRequestHandler.getResult(owner).error(throwable));
    }
}
