/*
 * Runs CallbackRegistry.dispatch on the stored holder when invoked and casts the outcome to Unit;
 * separately caches the process uid. invoke gathers its values left to right: getStartTime,
 * getProcessValue, then getPid and a second getProcessValue.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

class ProcessUidFunction implements Function0 {

    private final CallbackRegistry holder;

    public ProcessUidFunction(CallbackRegistry holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        Object[] args = {this.holder};
        int startTime = StartTimeProvider.getStartTime();
        int processValue = ProcessIdCache8.getProcessValue();
        return (Unit)CallbackRegistry.dispatch(ProcessIdCache7.getPid(), -789916640, processValue, args, 789916650, startTime, ProcessIdCache8.getProcessValue());
    }

    public static int uidCounter;

    public static int uidValue;

    // Returns the cached uid, refreshed only when the call counter is a multiple of the modulus.
    public static int getUid() {
        // The first call and each 9043915th call after it read Process.myUid; the others return
        // the cached value.
        int count = uidCounter;
        int remainder = count % 9043915;
        uidCounter = count + 1;
        if(remainder != 0) {
            return uidValue;
        }
        return uidValue = android.os.Process.myUid();
    }

}
