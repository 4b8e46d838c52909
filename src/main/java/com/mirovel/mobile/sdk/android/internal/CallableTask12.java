/*
 * Wraps a KeystoreCipher and its RequestParams so that KeystoreCipher.encryptPayload can run later
 * as a Callable. It also keeps a counter-driven cache of a thread id that is shared by all
 * instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask12 implements Callable
{
    public static int cachedThreadId;
    public static int threadIdCounter;
    private final KeystoreCipher processor;
    private final RequestParams params;

    public CallableTask12(KeystoreCipher processor, RequestParams params)
    {
        this.processor = processor;
        this.params = params;
    }

    /**
     * Calls android.os.Process.myTid() only when the counter is a multiple of 6465817, which
     * includes the first call at counter 0. Every other call returns the stored id, so the value
     * may come from whichever thread last refreshed it rather than from the caller.
     */
    public static int getThreadId()
    {
        int nextCount = threadIdCounter;
        int radix = nextCount % (-7582680 + 14048497);
        threadIdCounter = nextCount + 1;

        if (radix != 0)
            return cachedThreadId;

        cachedThreadId = android.os.Process.myTid();
        return cachedThreadId;
    }

    @Override
    public Object call()
    {
        return KeystoreCipher.encryptPayload(processor, params);
    }
}
