/*
 * Adapts SecureChannelCrypto.sendPair to an RxJava Function by passing the held
 * SecureChannelCrypto and the input cast to Pair2, and also keeps a static, counter-gated cache of
 * the runtime's free memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class TransformFunction implements Function {
    public static int callCount;
    public static int cachedFreeMemory;
    private final SecureChannelCrypto source;

    public TransformFunction(SecureChannelCrypto source) {
        this.source = source;
    }

    // Re-reads the free memory only once every 6307357 calls, otherwise returns the cached value.
    public static int readFreeMemory() {
        int count = callCount;
        int rem = count % 6307357;
        callCount = count + 1;
        if (rem != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public Object apply(Object o) {
        // Input that is not a Pair2 fails with ClassCastException before sendPair runs, while null
        // passes the cast unchanged.
        return SecureChannelCrypto.sendPair(source, (Pair2) o);
    }
}
