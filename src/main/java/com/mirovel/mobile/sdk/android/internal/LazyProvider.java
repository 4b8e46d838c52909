/*
 * Supplies ErrorMapper12 instances through a Dagger Provider. get() calls invoke(), which takes an
 * ErrorBodyConverter from the wrapped provider and passes it to dispatch. The static factories
 * build and create also go through dispatch, each with its own fixed pair of key values plus
 * values from TickSource. dispatch mixes its integer arguments and lets M_2.g choose whether
 * args[0] becomes a LazyProvider or an ErrorMapper12. The static counters prevRetVal and isPrefix
 * are shared by every instance and are rewritten on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class LazyProvider implements Provider {

    private static int prevRetVal = 1;
    private static int isPrefix;
    public static int requestCount;
    public static int numCores;
    /**
     * Source of the ErrorBodyConverter that invoke hands to dispatch.
     */
    private final Provider delegate;

    public LazyProvider(final Provider delegate) {
        this.delegate = delegate;
    }

    // The key arguments decide whether a LazyProvider or an ErrorMapper12 is built from args[0].
    public static Object dispatch(int i, int i1, Object[] args, int i2, int i3, int i4, int i5) {
        int i6 = ~i3;
        int i7 = ~i5;
        int i8 = i6 | i7;
        int i9 = ~(i8 | i);
        int i10 = ~i;
        int i11 = ~(i7 | i10) | ~(i6 | i5) | ~(i7 | i3);
        int i12 = ~(i10 | i8);
        int hash = M_2.t(i1, -1869228383, 1938118820 * i2 + (i3 + i5 + i4));
        // When M_2.g returns anything but 1, args[0] is cast to Provider; otherwise it is cast to
        // ErrorBodyConverter. Keys that select the wrong branch for the argument therefore end in
        // a ClassCastException.
        if (M_2.g(hash, 1239351296,
                i1 * 1557372491 + (i2 * -1260466036 + (i4 * 647973227
                + (i12 * 851 + (i11 * 851 + (i9 * 1702 + (i5 * 647972376 + (i3 * 647972376 - 1941852458))))))),
                490405888,
                1516044288 * hash + (1374945280 * i1 + (-1907359744 * i2 + (1903427584 * i4 + (-1345052743 * i12
                + (i11 * -1345052743 + (1604861810 * i9 + (-1046486968 * i5 + (i3 * -1046486968 + 2037645312)))))))))
                != 1) {
            Provider provider = (Provider) args[0];
            LazyProvider lazyProvider = new LazyProvider(provider);
            int i13 = prevRetVal;
            // (x ^ k) + ((x & k) << 1) equals x + k, so this is (prevRetVal + 117) % 128; a
            // prevRetVal of 1 gives 118.
            isPrefix = ((i13 ^ 0x75) + ((i13 & 0x75) << 1)) % 128;
            return lazyProvider;
        }
        ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
        ErrorMapper12 mapper = new ErrorMapper12(converter);
        int i13 = prevRetVal;
        int i14 = i13 & 0x69;
        int i15 = (i13 ^ 0x69 | i14) << 1;
        int i16 = -((i13 | 0x69) & ~i14);
        // i15 is 2·(x | 0x69) and i16 is -(x ^ 0x69), and their sum equals x + 0x69, so isPrefix
        // becomes (prevRetVal + 105) % 128.
        isPrefix = (((i15 | i16) << 1) - (i16 ^ i15)) % 128;
        return mapper;
    }

    /**
     * The fixed key pair here sums to 1, and the result is cast to ErrorMapper12.
     */
    public static ErrorMapper12 build(ErrorBodyConverter<ErrorResponse4> u) {
        Object[] args = {u};
        int selector = TickSource.selector();
        int seed = TickSource.seed();
        int salt = TickSource.salt();
        return (ErrorMapper12) dispatch(selector, TickSource.key(), args, salt, -1629920470, seed, 1629920471);
    }

    // Refreshes the cached thread id only once every 7395183 calls.
    public static int currentThreadId() {
        int i = requestCount;
        int i2 = i % 7395183;
        requestCount = i + 1;
        if (i2 != 0) {
            return numCores;
        }
        // A counter of 0 also triggers a read, so the first call caches the id. Every other call
        // returns the id of whichever thread last refreshed it.
        numCores = (int) Thread.currentThread().getId();
        return numCores;
    }

    @Override
    public Object get() {
        int i = prevRetVal;
        int i1 = (i & 0x61) + (i | 0x61);
        isPrefix = i1 % 128;
        if (i1 % 2 != 0) {
            invoke();
            throw null;
        }
        ErrorMapper12 u42 = invoke();
        int i2 = isPrefix;
        int i3 = i2 & 0x1d;
        // This expression equals isPrefix + 29, so prevRetVal becomes (isPrefix + 29) % 128.
        int i4 = ((i2 ^ 0x1d | i3) << 1) - ((i2 | 0x1d) & ~i3);
        prevRetVal = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return u42;
    }

    public ErrorMapper12 invoke() {
        isPrefix = (prevRetVal + 51) % 128;
        // The delegate must yield an ErrorBodyConverter, or this cast fails.
        Object[] args = {(ErrorBodyConverter) delegate.get()};
        int selector = TickSource.selector();
        int seed = TickSource.seed();
        int salt = TickSource.salt();
        ErrorMapper12 u2 = (ErrorMapper12) dispatch(selector, TickSource.key(), args, salt, -1629920470, seed, 1629920471);
        int i = isPrefix;
        // This simplifies to isPrefix + 47, which then sets prevRetVal.
        int i1 = (i & ~0x2f | ~i & 0x2f) - ~((i & 0x2f) << 1) - 1;
        prevRetVal = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 64 / 0;
        }
        return u2;
    }

    /**
     * The key pair here sums to 0 instead of build's 1, and the result is cast to LazyProvider.
     */
    public static LazyProvider create(Provider v) {
        Object[] args = {v};
        int selector = TickSource.selector();
        int salt = TickSource.salt();
        int seed = TickSource.seed();
        return (LazyProvider) dispatch(selector, TickSource.key(), args, seed, 1129366453, salt, -1129366453);
    }
}
