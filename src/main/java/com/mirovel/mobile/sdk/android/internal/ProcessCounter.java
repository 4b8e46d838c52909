/*
 * Mapping function used in DeregistrationTask.execute: whatever Boolean arrives, it returns the
 * task's deregistration request chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ProcessCounter<T, R> implements Function {

    public static int sampleValue;
    public static int sampleCalls;

    private DeregistrationTask task;

    public ProcessCounter(DeregistrationTask task) {

        this.task = task;
    }

    // Re-reads the value on the first call and every 8583324th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 8583324;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return sampleValue;
        }
        // The pid is fixed for the life of the process, so every re-read returns the same value.
        return sampleValue = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object aBoolean) {
        return toChain((Boolean) aBoolean);
    }

    public final f_2 toChain(Boolean bool) {
        // The Boolean is ignored; each call asks DeregistrationTask.chainOf again, which calls
        // deregistrationRequest.execute() anew.
        b_2 chain = DeregistrationTask.chainOf(task);
        return chain;
    }
}
