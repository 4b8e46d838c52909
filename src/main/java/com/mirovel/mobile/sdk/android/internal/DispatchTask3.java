/*
 * An RxJava Action that, when run, passes its session and callback to BiometricAuthHandler.start;
 * a static sampler caches Thread.activeCount behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import v3.Reporter;

import io.reactivex.rxjava3.functions.Action;

class DispatchTask3 implements Action {

    public static int cachedThreadCount;
    public static int callCounter;

    private final Reporter session;
    private final AuthFlow2.Callback2 callback;

    public DispatchTask3(Reporter session, AuthFlow2.Callback2 callback) {
        this.session = session;
        this.callback = callback;
    }

    // Refreshes the cached value only once every 7568884 calls.
    public static int sampleThreadCount() {
        // For example, counter 7568884 reads a new count, and the 7568883 calls after it reuse
        // that count.
        int count = callCounter;
        int remainder = count % 7568884;
        callCounter = count + 1;
        return remainder != 0 ? cachedThreadCount : (cachedThreadCount = Thread.activeCount());
    }

    @Override
    public void run() {
        BiometricAuthHandler.start(this.session, this.callback);
    }
}
