package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackC;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * RxJava error consumer that converts each Throwable with the owner's ErrorTranslator3 and hands
 * the result to the callback's onError. accept casts its item to Throwable and calls reportError.
 * getPid is an unrelated static cache of the process id.
 */
final class ExecutorLookup<T> implements Consumer {
    // Counters driving the opaque branch checks.
    private static int branchSeed;
    private static int branchMix = 1;
    private ErrorOnlyCallbackC callback;
    private SessionLoader owner;

    public static int counter = 0;
    public static int callCount = 0;

    public ExecutorLookup(final ErrorOnlyCallbackC callback, final SessionLoader instance) {
        this.callback = callback;
        this.owner = instance;
    }

    @Override
    public void accept(final Object o) {
        int seed = ExecutorLookup.branchSeed;
        int i = (seed ^ 0x43 | seed & 0x43) << 1;
        int i1 = -(~seed & 0x43 | seed & ~0x43);
        // The expression reduces to seed + 67. branchSeed is never assigned in this class, so i2
        // is always 67, which is odd, and accept finishes right after reportError.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        branchMix = i2 % 128;
        int parity = i2 % 2;
        this.reportError((Throwable) o);
        if (parity == 0) {
            int trap = 97 / 0;
        }
    }

    public final void reportError(final Throwable t) {
        int seed = ExecutorLookup.branchSeed;
        // ((seed | 13) << 1) - (seed ^ 13) is seed + 13, which is 13 here. That value is odd, so
        // the final onError call is the one that runs.
        int i = ((seed | 0xd) << 1) - (seed ^ 0xd);
        branchMix = i % 128;
        int parity = i % 2;
        ErrorOnlyCallbackC callback = this.callback;
        if (parity == 0) {
            callback.onError(SessionLoader.getErrorTranslator(this.owner).convert(t));
            throw null;
        }
        callback.onError(SessionLoader.getErrorTranslator(this.owner).convert(t));
    }

    /**
     * The pid is read on the first call and then once every 7292919 calls. It is stored in
     * callCount, while counter counts the calls.
     */
    public static int getPid() {
        int n = counter;
        int modulus = n % 7292919;
        counter = n + 1;
        if (modulus == 0) {
            callCount = android.os.Process.myPid();
        }
        return callCount;
    }
}
