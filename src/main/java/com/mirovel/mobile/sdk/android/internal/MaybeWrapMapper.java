package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

class MaybeWrapMapper implements SingleTransformer {

    private final SchedulerHolder owner;


    public MaybeWrapMapper(SchedulerHolder owner) {
        this.owner = owner;
    }


    @Override
    public SingleSource apply(Single pipeline) {
        return SchedulerHolder.resumeSingle(this.owner, new r4.D_2<>(pipeline));
    }

    public static int callCounter;

    public static int threadId;

    // Returns the cached thread id, refreshed only when the call counter is a multiple of the modulus.
    public static int getThreadId() {
        // Thread.getId returns a long, and the int cast keeps its low 32 bits. The cached id comes
        // from the refreshing thread, not necessarily the caller.
        int count = callCounter;
        int remainder = count % 8244576;
        callCounter = count + 1;
        if (remainder != 0) {
            return threadId;
        }
        return threadId = (int)Thread.currentThread().getId();
    }

}
