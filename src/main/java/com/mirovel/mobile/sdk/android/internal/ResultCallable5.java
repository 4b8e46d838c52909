/*
 * Callable that returns the stored ProfileStore's getUserProfile() result each time call() runs;
 * sample() caches IntMixer.next() between re-reads.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import java.util.concurrent.Callable;

class ResultCallable5 implements Callable {

    public static int sampleValue;
    public static int sampleCalls;

    private final ProfileStore task;

    public ResultCallable5(ProfileStore task) {
        this.task = task;
    }

    // Re-reads the value on the first call and every 9066747th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 9066747;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return sampleValue;
        }
        return sampleValue = IntMixer.next();
    }

    @Override
    public Object call() {
        // Nothing is cached here, so each call() queries getUserProfile again.
        return task.getUserProfile();
    }
}
