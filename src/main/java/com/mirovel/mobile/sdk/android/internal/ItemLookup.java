/*
 * An RxJava Function resolving a String key to an H_2 by fetching a ResourceLookup from
 * RequestFactory2.dispatch with the owner as its sole argument and calling
 * requestUserIdentifier(key). apply advances state from flags, then fetchRepository advances flags
 * from state; they start at 1 and 0 and only grow by fixed offsets modulo 128, so both stay in
 * 0..127. nextSeed caches an i_2.e result, refreshing it once every 5429145 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ItemLookup<T, R> implements Function {
    private RequestFactory2 owner;
    public ItemLookup(RequestFactory2 parent) { this.owner = parent; }
    public static int counter;
    public static int cachedId;
    public static int nextSeed() {
        int i = counter;
        int quotient = i % 5429145;
        counter = i + 1;
        if (quotient != 0) return cachedId;
        cachedId = i_2.e(328293887);
        return cachedId;
    }
    @Override
    public Object apply(Object value) {
        int current = flags;
        int doubled = (current | 0x67) << 1;
        int negated = -(~current & 0x67 | current & ~0x67);
        // doubled + negated is flags + 103; with flags 0, next is 103, odd, so apply returns
        // fetchRepository(key) from its final line.
        int next = (doubled & negated) + (negated | doubled);
        state = next % 128;
        int parity = next % 2;
        String key = (String) value;
        if (parity == 0) {
            fetchRepository(key);
            throw null;
        }
        return fetchRepository(key);
    }

    private static int state = 1;
    private static int flags;

    public final H_2 fetchRepository(String key) {
        int current = state;
        // Equals state + 67: state 1 gives 68, even, so the lookup on the last line runs.
        int next = ((current | 0x44) << 1) - (current ^ 0x44) - 1;
        flags = next % 128;
        int parity = next % 2;
        Object[] args = {owner};
        int spin = TickSource.seed();
        int stride = TickSource.seed();
        if (parity != 0) {
            // Same dispatch keys and argument array as the final return, so both paths fetch the
            // identifier stream for key the same way.
            D_2<StringTriple> repository = ((ResourceLookup) RequestFactory2.dispatch(TickSource.seed(), spin, -1418094187, 1418094188, TickSource.seed(), args, stride))
                    .requestUserIdentifier(key);
            int unused = 4 / 0;
            return repository;
        }
        return ((ResourceLookup) RequestFactory2.dispatch(TickSource.seed(), spin, -1418094187, 1418094188, TickSource.seed(), args, stride)).requestUserIdentifier(key);
    }
}
