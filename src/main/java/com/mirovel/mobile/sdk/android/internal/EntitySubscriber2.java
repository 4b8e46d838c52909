/*
 * Wraps one TransactionMessage as an e_2 source: subscribe passes the stored message and the given
 * c_2 subscriber to ObservableRequestHandler.checkMessage. getMaxMemory is an unrelated static
 * helper with its own counter and cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import r4.c_2;
import r4.e_2;

class EntitySubscriber2 implements e_2 {

    public static int maxMemoryCallCount;
    public static int maxMemoryCache;

    private final TransactionMessage entity;

    public EntitySubscriber2(final TransactionMessage entity) {
        this.entity = entity;
    }

    // Re-reads the runtime value only once every 9612446 calls
    public static int getMaxMemory() {
        int count = maxMemoryCallCount;
        // The counter starts at 0, so the first call reads the runtime, and calls 2 through
        // 9612446 return the cached value.
        int rem = count % 9612446;
        maxMemoryCallCount = count + 1;
        if (rem != 0) {
            return maxMemoryCache;
        }
        return maxMemoryCache = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public void subscribe(final c_2 subscriber) {
        ObservableRequestHandler.checkMessage(entity, subscriber);
    }
}
