/*
 * Calls RequestWorkflow.runDeletePair with the stored dispatcher and request each time the action
 * runs. readTime caches the result of i_2.d, refreshing it on the first call and on every
 * 6225534th call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

class TaskRunnable implements io.reactivex.rxjava3.functions.Action {
    public static int callCount;
    public static int cachedTime;

    private final RequestWorkflow dispatcher;
    private final Pair2 request;

    public TaskRunnable(final RequestWorkflow dispatcher, final Pair2 request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    // Refreshes the cached value only every 6225534 calls.
    public static int readTime() {
        int count = callCount;
        int rest = count % 6225534;
        callCount = count + 1;
        if (rest != 0) {
            return cachedTime;
        }
        return cachedTime = i_2.d();
    }

    @Override
    public void run() {
        RequestWorkflow.runDeletePair(dispatcher, request);
    }
}
