/*
 * An RxJava Action that, when run, passes its stored session and callback to
 * BiometricAuthHandler.cancelPrompt; sampleThreadCount separately caches Thread.activeCount.
 */
package com.mirovel.mobile.sdk.android.internal;

import v3.Reporter;

import io.reactivex.rxjava3.functions.Action;

class CallbackTask implements Action {

    public static int callCounter;
    public static int cachedThreadCount;

    private final Reporter session;
    private final AuthFlow2.Callback2 callback;

    public CallbackTask(Reporter session, AuthFlow2.Callback2 callback) {
        this.session = session;
        this.callback = callback;
    }

    // Refreshes the cached value only once every 5781776 calls.
    public static int sampleThreadCount() {
        // Counter 0 takes a fresh count, and the next 5781775 calls get that cached number even if
        // threads have started or ended since.
        int count = callCounter;
        int remainder = count % 5781776;
        callCounter = count + 1;
        return remainder != 0 ? cachedThreadCount : (cachedThreadCount = Thread.activeCount());
    }

    @Override
    public void run() {
        BiometricAuthHandler.cancelPrompt(this.session, this.callback);
    }
}
