/*
 * Supplies HttpErrorMapper instances through a Dagger Provider. get() calls invoke(), which passes
 * the converter from the wrapped provider to dispatch. dispatch mixes its integers and asks M_2.g
 * whether to build a SupplierWrapper through construct or an HttpErrorMapper. The static factories
 * wrap and build take the same route, each with a fixed key pair. params and flowState are static
 * counters shared by every instance. allocateUuid caches the device uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class SupplierWrapper implements Provider {

    private static int params;
    /**
     * lastAccessTime holds the cached uptime, and buffer counts calls to allocateUuid.
     */
    public static int lastAccessTime;
    private static int flowState = 1;
    public static int buffer;
    private final Provider delegate;

    public SupplierWrapper(final Provider delegate) {
        this.delegate = delegate;
    }

    private static Object construct(Object[] args) {
        Provider provider = (Provider) args[0];
        SupplierWrapper wrapper = new SupplierWrapper(provider);
        int i = params;
        int i1 = i & ~0x35 | ~i & 0x35;
        int i2 = (i & 0x35) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        // i1 + i2 equals params + 53, which sets flowState modulo 128.
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 96 / 0;
        }
        return wrapper;
    }

    // The key arguments decide whether a wrapper or an HttpErrorMapper is built from args[0].
    public static Object dispatch(int i, Object[] args, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i3;
        int i7 = ~i5 | i6;
        int i8 = ~(~i2 | i6 | i5) | ~(i7 | i2) | ~(i3 | i2 | i5);
        int i9 = ~i7;
        int i10 = ~(i5 | i3) | (i2 | i9);
        int i11 = ~(i6 | i2) | i9;
        int hash = M_2.t(i4, -1037598838, 933655473 * i1 + (i3 + i2 + i));
        // A result other than 1 sends args[0] to construct as a Provider. Otherwise it is cast to
        // ErrorBodyConverter.
        if (M_2.g(hash, 556466176,
                i4 * -747900794 + (i1 * 1532828727 + (i * -727609241
                + (i11 * 956 + (i10 * -956 + (i8 * 956 + (i2 * -727608285 + (i3 * -727610197 - 1081761860))))))),
                -1911357440,
                -1633878016 * hash + (-393216000 * i4 + (-1691877376 * i1 + (1604845568 * i + (-1134012188 * i11
                + (1134012188 * i10 + (i8 * -1134012188 + (470833381 * i2 + (-1556109539 * i3 - 925892608))))))))) != 1) {
            return construct(args);
        }
        ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
        HttpErrorMapper mapper = new HttpErrorMapper(converter);
        int i12 = flowState;
        // This sets params to (flowState + 121) % 128.
        params = ((i12 ^ 0x79) + ((i12 & 0x79) << 1)) % 128;
        return mapper;
    }

    @Override
    public Object get() {
        int i = params;
        int i1 = (i & 0x2f) + (i | 0x2f);
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            invoke();
            throw null;
        }
        HttpErrorMapper invoke = invoke();
        int i2 = flowState;
        int i3 = i2 & 0x19;
        int i4 = i2 ^ 0x19 | i3;
        // i4 is (i | 0x19), and i3 + i4 equals flowState + 25.
        params = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        return invoke;
    }

    public HttpErrorMapper invoke() {
        int i = params;
        int i1 = (i ^ 0x75 | i & 0x75) << 1;
        int i2 = -(~i & 0x75 | i & ~0x75);
        // i1 is 2·(i | 0x75) and i2 is -(i ^ 0x75), so flowState becomes (params + 117) % 128.
        flowState = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        Object[] args = {(ErrorBodyConverter) delegate.get()};
        int seed = TickSource.seed();
        // Unlike LazyProvider.dispatch, the key comes third here, and the fixed pair sums to 1.
        HttpErrorMapper u2 = (HttpErrorMapper) dispatch(TickSource.selector(), args, TickSource.key(), -1843699839, 1843699840, TickSource.salt(), seed);
        params = (flowState + 43) % 128;
        return u2;
    }

    public static SupplierWrapper wrap(Provider v) {
        Object[] args = {v};
        int seed = TickSource.seed();
        // selector is passed twice, and the key pair sums to 0. The result is cast to
        // SupplierWrapper.
        return (SupplierWrapper) dispatch(TickSource.selector(), args, TickSource.key(), -517346537, 517346537, TickSource.selector(), seed);
    }

    // Refreshes the cached uptime only once every 7035046 calls.
    public static int allocateUuid() {
        int i = buffer;
        int i2 = i % 7035046;
        buffer = i + 1;
        if (i2 != 0) {
            return lastAccessTime;
        }
        // elapsedRealtime returns milliseconds since boot as a long. The int cast keeps only its
        // low 32 bits, so the value wraps after about 24.8 days.
        return lastAccessTime = (int) SystemClock.elapsedRealtime();
    }

    public static HttpErrorMapper build(ErrorBodyConverter<ErrorResponse4> u) {
        Object[] args = {u};
        int seed = TickSource.seed();
        // These are the same arguments as invoke, so the call lands on the HttpErrorMapper branch
        // that invoke also relies on.
        return (HttpErrorMapper) dispatch(TickSource.selector(), args, TickSource.key(), -1843699839, 1843699840, TickSource.salt(), seed);
    }
}
