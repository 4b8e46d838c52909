package com.mirovel.mobile.sdk.android.internal;

import callback.TwoEntityErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SubscriptionRunnerErrorConsumer<T> implements Consumer {
    private static int getThreadCount;
    public static int cachedFreeMemory;
    public static int callCount;
    private static int incrementCounter = 1;
    private TwoEntityErrorCallback callback;
    private SubscriptionRunner owner;

    public SubscriptionRunnerErrorConsumer(TwoEntityErrorCallback twoEntityErrorCallback, SubscriptionRunner subscriptionRunner) {
        this.callback = twoEntityErrorCallback;
        this.owner = subscriptionRunner;
    }

    public static int freeMemoryTick() {
        int i = callCount;
        int i1 = i % 7985056;
        callCount = i + 1;
        if (i1 != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public void accept(Object obj) {
        int i = getThreadCount + 101;
        incrementCounter = i % 128;
        int i1 = i % 2;
        notifyError((Throwable) obj);
        if (i1 == 0) {
            throw null;
        }
    }

    public final void notifyError(Throwable th) {
        System.identityHashCode(this);
        TickSource.tick();
        TwoEntityErrorCallback callback = this.callback;
        Object[] objArr = {this.owner};
        int i = TickSource.tick();
        int i1 = TickSource.tick();
        callback.onError(((ErrorMapper10) SubscriptionRunner.dispatch(TickSource.tick(), i, objArr, -1268405889, 1268405892, TickSource.tick(), i1)).toMirovelError(th));
        getThreadCount = (incrementCounter + 81) % 128;
    }
}
