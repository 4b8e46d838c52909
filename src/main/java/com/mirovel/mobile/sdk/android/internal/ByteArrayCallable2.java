/*
 * Hands its SecureChannelCrypto to SecureChannelCrypto.dispatch when called and returns the result
 * as a byte array. It also keeps a process-wide elapsed-realtime value that is read from the clock
 * only at long intervals.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class ByteArrayCallable2 implements Callable {
    public static int realtimeCallCount;
    public static int cachedRealtime;
    private final SecureChannelCrypto source;

    public ByteArrayCallable2(SecureChannelCrypto source) {
        this.source = source;
    }

    // Refreshes the cached elapsed realtime once every 5214599 calls.
    public static int getElapsedRealtime() {
        // Counter 0 reads the clock, counters 1 to 5214598 reuse the cached value, and 5214599
        // reads it again. The long milliseconds are narrowed to int.
        int count = realtimeCallCount;
        int i = count % 5214599;
        realtimeCallCount = count + 1;
        if (i != 0) {
            return cachedRealtime;
        }
        return cachedRealtime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object call() {
        // The source is the only element of args. It is passed with the fixed -635549046 /
        // 635549047 pair and fresh TickSource values, and dispatch must return a byte[] or the
        // cast throws.
        Object[] args = {source};
        int seed = TickSource.value();
        return (byte[]) SecureChannelCrypto.dispatch(-635549046, TickSource.value(), TickSource.value(), seed, args,
                635549047, TickSource.value());
    }
}
