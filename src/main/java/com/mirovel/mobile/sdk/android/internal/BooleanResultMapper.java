/*
 * Maps a Boolean from an RxJava stream to the result of AuthenticatorManager.buildItemMaybe for
 * the given WorkflowStep; sampleElapsedTime separately hands out a cached elapsed-time value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Function;

class BooleanResultMapper implements Function {

    public static int cachedElapsedTime;
    public static int callCounter;

    private final WorkflowStep target;

    public BooleanResultMapper(WorkflowStep target) {
        this.target = target;
    }

    // Refreshes the cached value only once every 5956468 calls.
    public static int sampleElapsedTime() {
        // Call 0 reads the clock and calls 1 to 5956467 reuse that value; the long result is
        // truncated to int.
        int count = callCounter;
        int remainder = count % 5956468;
        callCounter = count + 1;
        return remainder != 0 ? cachedElapsedTime : (cachedElapsedTime = (int) SystemClock.elapsedRealtime());
    }

    @Override
    public Object apply(Object value) {
        return AuthenticatorManager.buildItemMaybe(this.target, (Boolean) value);
    }
}
