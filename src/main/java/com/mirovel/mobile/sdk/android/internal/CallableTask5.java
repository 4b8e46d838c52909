package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers KeySigner.loadPrivateKeyFor until call(). The signer and request are fixed at construction,
 * and each call runs the load again.
 */
class CallableTask5 implements Callable {
    public static int cachedSample;
    public static int sampleCalls;

    private final KeySigner keySigner;
    private final RequestData requestData;

    public CallableTask5(KeySigner keySigner, RequestData requestData) {
        this.keySigner = keySigner;
        this.requestData = requestData;
    }

    // Refreshes the cached CPU time only once every 5699655 calls
    public static int sample() {
        int calls = sampleCalls;
        int i = calls % 5699655;
        sampleCalls = calls + 1;
        if (i != 0) {
            return cachedSample;
        }
        // getElapsedCpuTime() is in milliseconds, and the int cast keeps only its low 32 bits.
        return cachedSample = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public Object call() {
        return KeySigner.loadPrivateKeyFor(keySigner, requestData);
    }
}
