/*
 * Wraps an ErrorOnlyCallback as an RxJava Action whose run calls onSuccess. It also keeps a cached
 * thread id from Process.myTid that is refreshed only on call 0 and every 5397982nd call.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallback;

class SuccessRunnable5 implements io.reactivex.rxjava3.functions.Action {
    public static int threadIdCache;
    public static int threadIdCalls;
    private final ErrorOnlyCallback successCallback;

    public SuccessRunnable5(ErrorOnlyCallback successCallback) {
        this.successCallback = successCallback;
    }

    // Returns the cached thread id, read again once every 5397982 calls.
    public static int threadId() {
        int calls = threadIdCalls;
        int phase = calls % 5397982;
        threadIdCalls = calls + 1;
        if (phase != 0) {
            return threadIdCache;
        }
        // The cache holds the id of whichever thread made the refreshing call, which may differ
        // from the calling thread.
        return threadIdCache = android.os.Process.myTid();
    }

    @Override
    public void run() {
        successCallback.onSuccess();
    }
}
