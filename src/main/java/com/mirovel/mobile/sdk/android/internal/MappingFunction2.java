package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava Function that casts each input to String and returns delegate.lookup of it; a non-String
 * input throws ClassCastException.
 */
class MappingFunction2 implements Function {
    private final ResolverConfig delegate;

    public MappingFunction2(final ResolverConfig delegate) {
        this.delegate = delegate;
    }

    public static int cachedTid;
    public static int callCount;

    @Override
    public Object apply(final Object userId) {
        return delegate.lookup((String) userId);
    }

    /**
     * Calls myTid on count 0 and on every 7591526th call; in between it returns the cached id,
     * which may come from another thread.
     */
    public static int currentThreadId() {
        int count = callCount;
        int mod = count % 7591526;
        callCount = count + 1;
        if (mod != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }

}
