/*
 * Wraps one encryption request as a Callable: the constructor captures a SecureChannelCrypto, a
 * tag and a byte array, and call() passes all three to SecureChannelCrypto.encrypt and returns its
 * result.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableRequest implements Callable {

    public static int callCount;
    private final SecureChannelCrypto source;
    private final String tag;

    public static int cachedPriority;

    /**
     * Reads the thread priority only when callCount is a multiple of 5074557, including the first
     * call at count 0; every other call returns the cached value.
     */
    public static int getCachedPriority() {
        int i = callCount;
        int m = i % 5074557;
        callCount += 1;
        if(m == 0) { cachedPriority = Thread.currentThread().getPriority(); }
        return cachedPriority;
    }
    private final byte[] data;

    public CallableRequest(SecureChannelCrypto source, String tag, byte[] data) {
        this.source = source;
        this.tag = tag;
        this.data = data;
    }

    @Override
    public Object call() {
        return SecureChannelCrypto.encrypt(source, tag, data);
    }
}
