/*
 * Forwards an Rx error to an ErrorOnlyCallbackD after converting it with the owner's result
 * mapper. The private counters stateA and stateB change around the call, but no branch here reads
 * them. getThreadPriority separately caches the current thread's priority between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackD;

import io.reactivex.rxjava3.functions.Consumer;

final class RequestExecutorErrorCallback<T> implements Consumer {

    public static int priorityCounter;
    public static int priorityCache;
    private static int stateA;
    private static int stateB = 1;
    private ErrorOnlyCallbackD callback;
    private RequestExecutor owner;

    public RequestExecutorErrorCallback(ErrorOnlyCallbackD callback, RequestExecutor owner) {
        this.callback = callback;
        this.owner = owner;
    }

    public static int getThreadPriority() {
        int count = priorityCounter;
        int remainder = count % 6087051;
        priorityCounter = count + 1;
        if (remainder != 0) {
            return priorityCache;
        }
        return priorityCache = Thread.currentThread().getPriority();
    }

    @Override
    public void accept(Object error) {
        stateA = (stateB + 29) % 128;
        notifyError((Throwable) error);
        int current = stateB;
        int common = current & 0x57;
        // stateA becomes stateB + 87. On the first call notifyError leaves stateB at 95, giving
        // 182 % 128 = 54.
        int combined = -(-(current ^ 0x57 | common));
        stateA = ((common & combined) + (combined | common)) % 128;
    }

    public final void notifyError(final Throwable error) {
        int current = stateB;
        int flipped = current ^ 9;
        int carry = -(-((current & 9) << 1));
        // This is stateB + 9, so 10 on the first call, when stateB is 1.
        stateA = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        callback.onError(RequestExecutor.access$getResultMapper(owner).convert(error));
        int latest = stateA;
        // This is stateA + 85, so 10 + 85 = 95 on the first call.
        stateB = (((latest ^ 0x55 | latest & 0x55) << 1) - (~latest & 0x55 | latest & ~0x55)) % 128;
    }
}
