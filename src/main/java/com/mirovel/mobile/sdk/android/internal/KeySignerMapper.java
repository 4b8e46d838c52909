package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts KeySigner.loadKeyObservableFor to a Function. apply casts its input to RequestData, so any
 * other type throws ClassCastException.
 */
class KeySignerMapper implements Function {
    public static int cachedSample;
    public static int sampleCalls;

    private final KeySigner keySigner;

    public KeySignerMapper(KeySigner keySigner) {
        this.keySigner = keySigner;
    }

    // Refreshes the cached max memory value only once every 6179383 calls
    public static int sample() {
        int calls = sampleCalls;
        int i = calls % 6179383;
        sampleCalls = calls + 1;
        if (i != 0) {
            return cachedSample;
        }
        // maxMemory() returns Long.MAX_VALUE when there is no limit, and the int cast turns that
        // into -1.
        return cachedSample = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public Object apply(Object input) {
        return KeySigner.loadKeyObservableFor(keySigner, (RequestData) input);
    }
}
