/*
 * nextMaxThreads returns Runtime.maxMemory cast to int, keeping its low 32 bits, read on the first
 * call and then once per 9368952 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

public class SaltSource {

    public static int cachedMaxMemory;
    public static int maxThreadCallCount;

    public static int nextMaxThreads() {
        if (maxThreadCallCount++ % 9368952 != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }
}
