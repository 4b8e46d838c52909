/*
 * Feeds an RxJava Observable from RequestWorkflow: each subscription wraps its emitter in E4.c0_2
 * and hands it, with the workflow held since construction, to RequestWorkflow.runReadAll. A static
 * helper samples Thread.activeCount and reuses that sample between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

class ProviderSubscriber implements ObservableOnSubscribe {
    public static int callCount = 0;
    public static int cachedActiveThreads = 0;
    private final RequestWorkflow source;

    public ProviderSubscriber(RequestWorkflow requestWorkflow) {
        this.source = requestWorkflow;
    }

    @Override
    public void subscribe(ObservableEmitter subscriber) {
        RequestWorkflow.runReadAll(this.source, new E4.c0_2(subscriber));
    }

    public static int nextActiveThreadCount() {
        int i = callCount;
        final int interval = 7688032;
        int result = i % interval;
        callCount = i + 1;
        // Only call 0 and each later multiple of 7688032 re-read the thread count; other calls
        // return the stored value.
        return result != 0 ? cachedActiveThreads : (cachedActiveThreads = Thread.activeCount());
    }
}
