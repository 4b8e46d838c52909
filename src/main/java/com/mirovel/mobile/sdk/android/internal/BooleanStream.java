/*
 * Wraps a boolean stream from a BooleanObservableSource, composes it once in the constructor, and
 * hands the same stream object to every getReadiness caller. The static getThreadPriority reads
 * the current thread's priority only on the first call and on every 7615669th call after that, and
 * returns the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import O4.e_2;

import r4.D_2;

public final class BooleanStream {
    public static int threadPriority;
    private static int stateSlot = 1;
    private static int stateLatch;
    public static int priorityCounter;
    private final D_2<Boolean> readiness;

    public BooleanStream(BooleanObservableSource booleanObservableSource) {
        // The flag stream is passed through d with a new RxTransformers and then through q with
        // e_2.b, and the result is stored.
        this.readiness = booleanObservableSource.observeFlag().d(new RxTransformers<>()).q(e_2.b);
    }

    public static int getThreadPriority() {
        int i = priorityCounter;
        // Counter 0 gives remainder 0, so the very first call always reads the priority; calls 1
        // through 7615668 reuse it.
        int i2 = i % 7615669;
        priorityCounter = i + 1;
        if (i2 != 0) {
            return threadPriority;
        }
        return threadPriority = Thread.currentThread().getPriority();
    }

    public final D_2<Boolean> getReadiness() {
        int latch = stateLatch;
        int andBits = latch & 0x79;
        int doubled = (latch ^ 0x79 | andBits) << 1;
        int negated = -(~andBits & (latch | 0x79));
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        stateSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        D_2<Boolean> readiness = this.readiness;
        latch += 85;
        stateSlot = latch % 128;
        return readiness;
    }
}
