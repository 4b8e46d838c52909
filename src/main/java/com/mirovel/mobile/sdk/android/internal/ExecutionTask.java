/*
 * An RxJava Action whose run hands the stored runner to
 * FingerprintAuthenticator.accessDispatchCallback, with null in the callback position; the class
 * also caches the current thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import v3.f_2;

class ExecutionTask implements io.reactivex.rxjava3.functions.Action {
    public static int callCount;
    public static int cachedThreadId;

    private f_2 callback;
    private final ActionHandler.Callback runner;

    /**
     * Only the second argument is stored; the first is not kept.
     */
    public ExecutionTask(f_2 callback, ActionHandler.Callback callback2) {
        this.runner = callback2;
    }

    /**
     * Returns the current thread id, refreshed only once every 5600119 calls.
     */
    public static int getThreadId() {
        int i = callCount;
        callCount = i + 1;
        // The cached id is that of the thread making the refreshing call, so other callers may get
        // another thread's id.
        if (i % 5600119 == 0) {
            cachedThreadId = (int) Thread.currentThread().getId();
        }
        return cachedThreadId;
    }

    @Override
    public void run() {
        FingerprintAuthenticator.accessDispatchCallback((f_2) null, runner);
    }
}
