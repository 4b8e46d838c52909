package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Adapts a ContentStore to ObservableOnSubscribe by forwarding each emitter to fetchAllInto.
 */
class PublisherAdapter implements ObservableOnSubscribe {
    public static int callCount;
    public static int cachedPriority;
    private final ContentStore contentStore;

    public PublisherAdapter(ContentStore contentStore) {
        this.contentStore = contentStore;
    }

    // Returns the cached thread priority, refreshed once every 9061263 calls.
    public static int getThreadPriority() {
        int count = callCount;
        // The first call reads the current thread's priority, so later callers on other threads
        // may get that thread's value.
        int i = count % 9061263;
        callCount = count + 1;
        if (i != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    @Override
    public void subscribe(final ObservableEmitter subscriber) {
        ContentStore.fetchAllInto(contentStore, subscriber);
    }
}
