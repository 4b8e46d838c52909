/*
 * Wraps an expected string as an RxJava Predicate. test casts each item to RequestParams and
 * returns matchesValue, which passes the expected string and the item's toString() to j_2.a. A
 * separate process-uid cache refreshes itself on a call count.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.j_2;

import io.reactivex.rxjava3.functions.Predicate;

final class TokenMatcher<T> implements Predicate {
    private String expected;

    public TokenMatcher(String expected) {
        super();
        this.expected = expected;
    }

    @Override
    public boolean test(Object t) {
        int state = guardState;
        int shifted = (state ^ 0x33 | state & 0x33) << 1;
        int inverted = -(~state & 0x33 | state & ~0x33);
        matchState = (((shifted | inverted) << 1) - (inverted ^ shifted)) % 128;
        // An item that is not a RequestParams fails this cast with ClassCastException before any
        // match is attempted.
        boolean res = TokenMatcher.this.matchesValue((RequestParams) t);
        int current = guardState;
        int doubled = (current | 3) << 1;
        int negated = -(current ^ 3);
        matchState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return res;
    }

    public final boolean matchesValue(RequestParams params) {
        int mixed = matchState + 66;
        guardState = (~mixed + (mixed << 1)) % 128;
        boolean matches = j_2.a(this.expected, ((RequestParams) params).toString());
        int next = guardState + 111;
        matchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return matches;
    }

    // Generated synthetic helpers
    private static int guardState = 1, matchState;

    public static int cachedUid = 0, counter = 0;

    /**
     * Reads Process.myUid() again only when counter % 6133709 is zero, which is the first call
     * (counter 0) and every 6133709th call after it; all other calls return cachedUid.
     */
    public static int getProcessUid() {
        int tmp = counter;
        int rem = tmp % 6133709;
        counter++;
        if (rem == 0) return cachedUid = android.os.Process.myUid();
        else return cachedUid;
    }

}
