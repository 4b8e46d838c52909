/*
 * Action that clears the stored ProfileStore each time run() is invoked; sample() caches the
 * process id between re-reads.
 */
package com.mirovel.mobile.sdk.android.internal;

class TaskRunnable8 implements io.reactivex.rxjava3.functions.Action {

    public static int sampleCalls;
    public static int sampleValue;

    private final ProfileStore worker;

    public TaskRunnable8(ProfileStore worker) {
        this.worker = worker;
    }

    // Re-reads the value on the first call and every 8496111th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 8496111;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return sampleValue;
        }
        // The pid does not change while the process lives, so re-reading yields the same value.
        return sampleValue = android.os.Process.myPid();
    }

    @Override
    public void run() {
        worker.clear();
    }
}
