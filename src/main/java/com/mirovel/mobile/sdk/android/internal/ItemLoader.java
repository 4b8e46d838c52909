/*
 * An RxJava Function that turns a String id into an H_2: loadItem asks RequestFactory2.dispatch
 * for a ResourceLookup bound to the owner and returns its requestUserIdentifier(id) result, a D_2
 * of StringTriple. The static state and flags fields are stepped before and after the lookup and
 * are shared by all instances. nextSeed caches an i_2.e value and refreshes it only once every
 * 6386434 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ItemLoader<T, R> implements Function {
    private RequestFactory2 owner;
    public ItemLoader(RequestFactory2 parent) { this.owner = parent; }
    @Override
    public Object apply(Object value) {
        int current = state;
        flags = M_2.f((current | 0x34) << 1, current ^ 0x34, 1, 128);
        H_2 wrapped = loadItem((String) value);
        int currentState = state;
        // The expression reduces to state + 41, e.g. state 14 gives flags 55.
        flags = (-2 - ~((currentState ^ 0x2a) + ((currentState & 0x2a) << 1))) % 128;
        return wrapped;
    }
    public static int counter;
    public static int cachedId;
    public static int nextSeed() {
        int i = counter;
        int val = i % 6386434;
        counter = i + 1;
        if (val != 0) return cachedId;
        cachedId = i_2.e(152420500);
        return cachedId;
    }
    private static int state = 1;
    private static int flags;

    public final H_2 loadItem(String id) {
        int current = flags;
        // (c & 13) + (c | 13) equals flags + 13.
        state = ((current & 0xd) + (current | 0xd)) % 128;
        Object[] args = {this.owner};
        int spin = TickSource.seed();
        int stride = TickSource.seed();
        // The object dispatch returns must be a ResourceLookup, otherwise this cast throws
        // ClassCastException.
        D_2<StringTriple> repo = ((ResourceLookup) RequestFactory2.dispatch(TickSource.seed(), spin, -1418094187, 1418094188, TickSource.seed(), args, stride)).requestUserIdentifier(id);
        int next = flags + 93;
        state = next % 128;
        if (next % 2 == 0) {
            int unused = 61 / 0;
        }
        return repo;
    }
}
