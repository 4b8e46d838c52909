/*
 * Maps each Throwable from a stream with the pin authenticator that CallbackHub returns for the
 * manager, then reports the result through VoidErrorCallback.onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import callback.VoidErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class CallbackHubErrorConsumer<T> implements Consumer {
    private VoidErrorCallback callback;
    private CallbackHub manager;

    public CallbackHubErrorConsumer(VoidErrorCallback callback, CallbackHub manager) {
        this.callback = callback;
        this.manager = manager;
    }

    public final void reportError(Throwable throwable) {
        this.callback.onError(CallbackHub.getPinAuthenticator(this.manager).mapError(throwable));
    }

    @Override
    public void accept(Object objectUnderTest) {
        this.reportError((Throwable) objectUnderTest);
    }

    // Returns the cached process start time, re-reading it on every 6605784th call.
    public static int nextToken() {
        // invocationCount and cachedStartTime are static ints declared below that start at 0, so
        // the first call always refreshes.
        int count = CallbackHubErrorConsumer.invocationCount;
        int remainder = count % 6605784;
        CallbackHubErrorConsumer.invocationCount = count + 1;

        if (remainder != 0) {
            return CallbackHubErrorConsumer.cachedStartTime;
        }

        // The start time is a long in milliseconds truncated to int. It stays fixed for the life
        // of the process, so each refresh stores the same value.
        return CallbackHubErrorConsumer.cachedStartTime = (int) Process.getStartElapsedRealtime();
    }

    public static int invocationCount;
    public static int cachedStartTime;
}
