package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Wraps a Dagger Provider of an ErrorBodyConverter and supplies an HttpErrorMapper2 for the
 * converter the delegate returns. resolveHolder, create and wrap hand their argument to dispatch,
 * which evaluates M_2.t and M_2.g over constants, TickSource, ApiServiceProvider and
 * AuthenticationCallback values and calls newHolder or newWrapper with the same array. get() first
 * builds the mapper and only then checks a condition computed from the instance's identity hash
 * and ApiServiceProvider.getMaxMemory(). stateA and seed are static, so every instance shares one
 * counter sequence, rewritten as sums modulo 128.
 */
public final class SessionProvider12 implements Provider {
    private static int stateA = 1;
    public static int callCount;
    public static int cachedPriority;
    private static int seed;
    /**
     * Its get() result is cast to ErrorBodyConverter, so it must supply one.
     */
    private final Provider delegate;

    public SessionProvider12(final Provider delegate) { this.delegate = delegate; }

    public HttpErrorMapper2 resolveHolder() {
        // seed is static, so this write through this is seen by all instances and by the static
        // factories.
        this.seed = (this.stateA + 97)%128;
        Object[] objArr = {(ErrorBodyConverter) delegate.get()};
        int i3 = TickSource.next();
        int i2 = ApiServiceProvider.getMaxMemory();
        // Here dispatch takes the converter last and the int arguments first, the reverse of
        // RequestProvider7.dispatch; the cast needs the newHolder branch.
        HttpErrorMapper2 obj = (HttpErrorMapper2) dispatch(
                505602061, TickSource.uptimeMillis(), i2,
                i3, AuthenticationCallback.seed(),
                -505602061, objArr);
        int s = seed;
        int low = s & 0x67;
        int flipped = (s | 0x67) & ~low;
        int carry = low << 1;
        // flipped is s ^ 0x67 and carry is (s & 0x67) << 1, so their sum is seed + 103 and stateA
        // becomes (seed + 103) % 128.
        stateA = ((flipped & carry) + (flipped | carry)) % 128;
        return obj;
    }

    // Re-reads the thread priority only once every 7433062 calls.
    public static int getPriority11() {
        int count = callCount;
        int remainder = count % 7433062;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        // Priority is per thread, so the cached value belongs to whichever thread made the
        // sampling call.
        return cachedPriority = Thread.currentThread().getPriority();
    }

    @Override
    public Object get() {
        int state = stateA;
        // seed is set from M_2.u over the low and high parts of stateA before resolveHolder reads
        // and then overwrites it.
        seed = M_2.u(state & 0x74, state | 0x74, -1, 128);
        HttpErrorMapper2 obj = resolveHolder();
        // Opaque predicate derived from the identity hash code.
        int identityHashCode = System.identityHashCode(this);
        // Because ~h | h is all ones, i reduces to ~identityHashCode.
        int i = ~identityHashCode & (~identityHashCode | identityHashCode);
        int i1 = 0xbbd48a25 & i;
        int i2 = (i | 0xbbd48a25) & ~i1;
        int i3 = ~(i2 & i1 | i2 ^ i1);
        int i4 = 0x709d6791 ^ i3;
        int i5 = i3 & 0x709d6791;
        int i6 = -(-((i5 & i4 | i4 ^ i5) * -235));
        int i7 = 0x9aa30bf & i6;
        int i8 = i6 | 0x9aa30bf;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        int i10 = ~(0xbbd48a25 ^ identityHashCode | 0xbbd48a25 & identityHashCode);
        int i11 = ~i10 & 0x709d6791 | 0x8f62986e & i10;
        int i12 = i10 & 0x709d6791;
        int i13 = -~((i12 & i11 | i11 ^ i12) * -470);
        int i14 = ((i9 | i13) << 1) - (i13 ^ i9) - 1;
        int i15 = ~(identityHashCode & 0xfbddefb5 | 0xfbddefb5 ^ identityHashCode);
        int i16 = 0x30940201 ^ i15;
        int i17 = i15 & 0x30940201;
        int i18 = -(-((i17 & i16 | i16 ^ i17) * 235));
        int i19 = i14 & i18;
        int i20 = i18 ^ i14 | i19;
        int i21 = ((i19 | i20) << 1) - (i20 ^ i19);
        // From here the threshold mixes in ApiServiceProvider.getMaxMemory(), so the comparison
        // depends on both this instance's identity hash and that value.
        int i22 = ApiServiceProvider.getMaxMemory();
        int i23 = ~(0x58a52263 & i22 | 0x58a52263 ^ i22);
        int i24 = -~-(-((i23 & 0xbc392fda | 0xbc392fda ^ i23) * -318));
        int i25 = ~i22;
        int i26 = 0xbc392fda & i25 | i22 & 0x43c6d025;
        int i27 = 0xbc392fda & i22;
        int i28 = ~(i26 & i27 | i26 ^ i27);
        int i29 = i25 ^ 0xa75add9c | i25 & 0xa75add9c;
        int i30 = i29 & 0x43c6d025;
        int i31 = ~((0x43c6d025 | i29) & ~i30 | i30);
        int i32 = (0x9d0a6793 ^ i24) + ((i24 & 0x9d0a6793) << 1) - 1 - ~-~((i28 & i31 | i28 ^ i31) * 318) - 2;
        // (~i22 | i22) is all ones, so i33 reduces to ~i22; likewise i41 below reduces to ~(i22 |
        // 0xe7deddbd).
        int i33 = (i25 | i22) & ~i22;
        int i34 = 0xbc392fda & i33;
        int i35 = (i33 | 0xbc392fda) & ~i34;
        int i36 = i35 & i34 | i35 ^ i34;
        int i37 = i36 ^ 0xa75add9c;
        int i38 = i36 & 0xa75add9c;
        int i39 = ~(i38 & i37 | i37 ^ i38);
        int i40 = i22 | 0xe7deddbd;
        int i41 = (i40 | ~i40) & ~i40;
        int i42 = ~i41 & i39 | ~i39 & i41;
        int i43 = i41 & i39;
        int i44 = -(-((i43 & i42 | i42 ^ i43) * 318));
        int i45 = i32 & i44;
        // obj is already built at this point, so this comparison only decides whether it is
        // returned.
        if (i21 > ((i44 | i32) & ~i45) + (i45 << 1)) {
            throw null;
        }
        return obj;
    }

    public static HttpErrorMapper2 create(final ErrorBodyConverter<ErrorResponse4> delegate) {
        Object[] objArr = {delegate};
        int i3 = TickSource.next();
        int i2 = ApiServiceProvider.getMaxMemory();
        // The cast requires dispatch to take the newHolder branch for these arguments.
        return (HttpErrorMapper2) dispatch(
                505602061, TickSource.uptimeMillis(), i2,
                i3, AuthenticationCallback.seed(),
                -505602061, objArr);
    }

    public static SessionProvider12 wrap(final Provider delegate) {
        Object[] objArr = {delegate};
        int i3 = AuthenticationCallback.seed();
        int i2 = TickSource.next();
        // The cast requires the newWrapper branch here; i5 is 1895919172 rather than the negation
        // of i.
        return (SessionProvider12) dispatch(
                -1895919171, TickSource.next(), i2,
                i3, AuthenticationCallback.seed(),
                1895919172, objArr);
    }

    private static Object newWrapper(Object[] objArr) {
        Provider delegate = (Provider) objArr[0];
        final SessionProvider12 obj = new SessionProvider12(delegate);
        int s = seed;
        int low = s & 5;
        // The expression reduces to (s & 5) + (s | 5), so next is seed + 5.
        int next = low - ~-(-(s ^ 5 | low)) - 1;
        stateA = next % 128;
        if (next % 2 == 0) {
            int unused = 41 / 0;
        }
        return obj;
    }

    private static Object newHolder(Object[] objArr) {
        ErrorBodyConverter converter = (ErrorBodyConverter) objArr[0];
        final HttpErrorMapper2 obj = new HttpErrorMapper2(converter);
        int s = seed;
        // (s & 0x3b) + (s | 0x3b) equals seed + 59, so stateA becomes (seed + 59) % 128.
        int next = (s & 0x3b) + (s | 0x3b);
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return obj;
    }

    // Picks the factory through an opaque predicate over the arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] objArr) {
        int i6 = ~(~i3 | i5 | i);
        int i7 = i3 | (i5 | i);
        int i8 = ~(~i5 | ~i) | i6;
        int t = M_2.t(i4, 2033855975, 1512347918 * i1 + (i5 + i + i2));
        if (M_2.g(t, 1740046336,
                i4 * -357164103 + (i1 * -818859470 + (i2 * 1848112479
                + (i8 * 46 + (i7 * 46 + (i6 * -92 + (i * 1848112433 + (i5 * 1848112433 - 751391395))))))), 1721171968,
                346619904 * t + (1668939776 * i4 + (1114898432 * i1 + (-1921646592 * i2 + (1077932178 * i8
                + (i7 * 1077932178 + (2139102940 * i6 + (1295388527 * i + (i5 * 1295388527 - 26148864))))))))) != 1) {
            // The branch order is reversed relative to RequestProvider7.dispatch: a result other
            // than 1 builds the HttpErrorMapper2.
            return newHolder(objArr);
        }
        return newWrapper(objArr);
    }
}
