/*
 * Adapts a call to AuthenticatedRequestHandler.requestViaDelegate into an RxJava Action. The
 * owner, name and callback are stored at construction and passed on unchanged each time the action
 * runs. A static counter also caches Thread.activeCount().
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackF;

import io.reactivex.rxjava3.functions.Action;

class CallbackTask2 implements Action {
    public static int sCallCount = 0;
    public static int sThreadCount = 0;
    private final AuthenticatedRequestHandler owner;
    private final String name;
    private final ErrorOnlyCallbackF callback;

    public CallbackTask2(AuthenticatedRequestHandler owner, String name, ErrorOnlyCallbackF callback) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
    }

    // Refreshes the cached thread count only once every 8825361 calls.
    public static int getThreadCount() {
        int count = sCallCount;
        // The first call, with sCallCount at 0, refreshes the value. After the counter wraps
        // negative, % still gives 0 on multiples.
        int remainder = count % 8825361;
        sCallCount = count + 1;
        if (remainder != 0) {
            return sThreadCount;
        }
        return sThreadCount = Thread.activeCount();
    }

    @Override
    public void run() {
        AuthenticatedRequestHandler.requestViaDelegate(this.owner, this.name, this.callback);
    }
}
