/*
 * Action whose run() wraps the stored StoredValue in an argument array and passes it, with
 * TickSource samples and a TickCounter tick, to StoredValue.dispatch.
 */
package com.mirovel.mobile.sdk.android.internal;

class HeapStatsRunnable implements io.reactivex.rxjava3.functions.Action {

    public static int sampleValue;
    public static int sampleCalls;

    private final StoredValue presenter;

    public HeapStatsRunnable(StoredValue presenter) {
        this.presenter = presenter;
    }

    // Re-reads the value on the first call and every 9750119th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 9750119;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return sampleValue;
        }
        // If the VM has no memory limit, maxMemory returns Long.MAX_VALUE, which the int cast
        // turns into -1.
        return sampleValue = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public void run() {
        Object[] args = {presenter};
        int cycle = TickSource.sample();
        int tick = TickCounter.nextTick();
        StoredValue.dispatch(args, TickSource.sample(), -1106026261, tick, TickSource.sample(), 1106026261, cycle);
    }
}
