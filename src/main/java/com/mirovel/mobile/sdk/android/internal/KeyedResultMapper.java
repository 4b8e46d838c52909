/*
 * Maps each emitted String to an f_2 by calling AuthRequestHandler4.invokeWithFallback with the
 * stored session, the key and that value. The integer arguments are sampled fresh from TickSource
 * on every apply.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

class KeyedResultMapper implements Function {
    private final AuthRequestHandler4 session;
    public static int callCount;
    private final String key;
    public static int cachedStartUptime;

    public KeyedResultMapper(final AuthRequestHandler4 session, final String key) {
        this.session = session;
        this.key = key;
    }

    // Refreshes the cached process start uptime once every 9055999 calls.
    public static int getStartUptime() {
        return callCount++ % 9055999 != 0 ? cachedStartUptime : (cachedStartUptime = (int) android.os.Process.getStartUptimeMillis());
    }

    @Override
    public Object apply(Object o) {
        // The args order is session, key, then the emitted value. An item that is not a String
        // fails the cast.
        Object[] args = {session, key, (String) o};
        int last = TickSource.sample();
        int fifth = TickSource.sample();
        // Java evaluates arguments left to right, so the sample() calls inside the call run after
        // last and fifth are taken.
        return (f_2) AuthRequestHandler4.invokeWithFallback(args, TickSource.sample(), -1525471467, 1525471467, fifth, TickSource.sample(), last);
    }
}
