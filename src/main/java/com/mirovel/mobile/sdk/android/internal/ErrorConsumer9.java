/*
 * Passes each error from an RxJava stream to EventRouter.resolveError, together with the router
 * and the EntityErrorCallback given at construction. freeMemorySample is a separate static helper
 * that caches a free-heap reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.EntityErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer9 implements Consumer {
    public static int memoryCallCount;
    public static int memoryValue;
    private final EventRouter owner;
    private final EntityErrorCallback callback;

    public ErrorConsumer9(EventRouter owner, EntityErrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    // Re-reads the free heap size only once every 7285313 calls.
    public static int freeMemorySample() {
        // The counter starts at 0, so the first call reads the heap.
        int count = memoryCallCount;
        int remainder = count % 7285313;
        memoryCallCount = count + 1;
        if (remainder != 0) {
            return memoryValue;
        }
        return memoryValue = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public void accept(Object obj) {
        // The item must be a Throwable; anything else fails the cast.
        EventRouter.resolveError(this.owner, this.callback, (Throwable) obj);
    }
}
