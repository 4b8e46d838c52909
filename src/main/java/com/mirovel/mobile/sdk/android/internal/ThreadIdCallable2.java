/*
 * Produces a HexByteString for its ConfigRepository. It passes the repository as the only argument
 * to ConfigRepository.dispatch, with TickSource keys and the constants 2030634118 and -2030634118,
 * which cancel when summed.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ThreadIdCallable2 implements Callable<HexByteString> {

    public static int callCounter;
    public static int threadId;

    private final ConfigRepository owner;

    public ThreadIdCallable2(ConfigRepository owner) {
        this.owner = owner;
    }

    // Refreshes the cached value only once every 8770147 calls.
    public static int getThreadId() {
        // The long id is cast to int. The value kept is the id of whichever thread made the
        // refreshing call.
        if (callCounter++ % 8770147 == 0) {
            threadId = (int) Thread.currentThread().getId();
        }

        return threadId;
    }

    @Override
    public HexByteString call() {
        Object[] args = {owner};
        int firstKey = TickSource.currentValue();
        int secondKey = TickSource.currentValue();
        return (HexByteString) ConfigRepository.dispatch(TickSource.currentValue(), firstKey, 2030634118,
                TickSource.currentValue(), -2030634118, secondKey, args);
    }
}
