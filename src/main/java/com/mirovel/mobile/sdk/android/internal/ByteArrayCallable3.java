/*
 * Holds a StreamBodyDecoder and a byte array so that StreamBodyDecoder.transformBytes can run
 * later as a Callable, and keeps a sampled copy of the runtime's maximum heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ByteArrayCallable3 implements Callable {

    public static int cachedMaxMemory;
    public static int callCount;

    private final StreamBodyDecoder cipher;
    private final byte[] data;

    public ByteArrayCallable3(final StreamBodyDecoder cipher, final byte[] data) {
        this.cipher = cipher;
        this.data = data;
    }

    // Refreshes the cached max memory only once every 6062038 calls
    public static int maxMemory4() {
        int count = callCount;
        // idx is 0 only on calls 0, 6062038, 12124076 and so on; other calls return the cached
        // value.
        int idx = count % 6062038;
        callCount = count + 1;
        if (idx != 0) {
            return cachedMaxMemory;
        }
        // The int cast truncates heap limits above Integer.MAX_VALUE.
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public Object call() {
        return StreamBodyDecoder.transformBytes(cipher, data);
    }
}
