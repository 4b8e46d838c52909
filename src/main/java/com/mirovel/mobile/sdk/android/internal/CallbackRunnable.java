/*
 * Wraps a pending encrypted-preferences write as an RxJava Action. The editor and the Pair2 given
 * to the constructor are passed to EncryptedSharedPreferences2.EntryWriteMapper.write only when
 * the action runs. The class also keeps a call-counted cache of an IntMixer value.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

class CallbackRunnable implements io.reactivex.rxjava3.functions.Action {
    public static int mixCache;
    public static int mixCalls;
    private final Pair2 listener;
    private final EncryptedSharedPreferences2.EncryptedEditor context;

    public CallbackRunnable(EncryptedSharedPreferences2.EncryptedEditor context, Pair2 listener) {
        this.context = context;
        this.listener = listener;
    }

    // Returns the cached mixed value, computed again once every 8374338 calls.
    public static int cachedMix() {
        int calls = CallbackRunnable.mixCalls;
        // The counter is read before it is bumped, so call 0 computes the value and calls 1
        // through 8374337 reuse it; mixCache reads 0 until that first call.
        int phase = calls % 8374338;
        CallbackRunnable.mixCalls = calls + 1;
        if (phase != 0) {
            return mixCache;
        }
        return mixCache = IntMixer.mix();
    }

    @Override
    public void run() {
        EncryptedSharedPreferences2.EntryWriteMapper.write(context, listener);
    }
}
