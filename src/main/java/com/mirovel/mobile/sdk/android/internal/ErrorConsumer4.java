/*
 * Passes each error it receives, with the listener given at construction, to
 * AuthDispatcher.callNotifyNotRegistered, so it can serve as an RxJava error consumer.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer4 implements Consumer<Throwable> {

    public static int callCounter;
    public static int totalMemory;

    private final ActionHandler.Callback2 listener;

    public ErrorConsumer4(final ActionHandler.Callback2 listener) {
        this.listener = listener;
    }

    // Refreshes the cached value only once every 6379860 calls.
    public static int getTotalMemory() {
        // The counter starts at 0, so the first call always reads the runtime. The long is cast to
        // int, so totals above Integer.MAX_VALUE wrap.
        if (callCounter++ % 6379860 == 0) {
            totalMemory = (int) Runtime.getRuntime().totalMemory();
        }

        return totalMemory;
    }

    @Override
    public void accept(final Throwable throwable) {
        AuthDispatcher.callNotifyNotRegistered(listener, throwable);
    }
}
