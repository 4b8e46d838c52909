package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Wraps a Dagger Provider of an ErrorBodyConverter and supplies an ErrorMapper13 built around the
 * converter the delegate returns. create and wrap route their argument through dispatch, which
 * evaluates M_2.t and M_2.g over fixed constants and TickSource values and then calls newWrapper
 * or newHolder with the same object array. Each step rewrites the static counters stateA and
 * stateB as a sum modulo 128, and the parity of the new value picks the branch taken.
 */
public final class RequestProvider7 implements Provider {
    private static int stateA = 1;
    private static int stateB;
    public static int cachedPid;
    public static int callCount;
    /**
     * Its get() result is cast to ErrorBodyConverter in resolveHolder, so it must supply one.
     */
    private final Provider delegate;

    public RequestProvider7(final Provider delegate) { this.delegate = delegate; }

    @Override
    public Object get() {
        // The bit operations reduce to stateB = (stateA + 87) % 128, because 2 * (a | b) - (a ^ b)
        // equals a + b; with the initial stateA of 1 this gives 88, which is even.
        int state = stateA;
        int i1 = state | 0x57;
        int i2 = i1 << 1;
        int i3 = -(~(state & 0x57) & i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            resolveHolder();
            throw null;
        }
        ErrorMapper13 mapper = resolveHolder();
        int b = stateB;
        // This reduces to stateA = (stateB + 3) % 128 by the same identity.
        stateA = (((b ^ 3 | b & 3) << 1) - (~b & 3 | b & ~3)) % 128;
        return mapper;
    }

    public static ErrorMapper13 create(final ErrorBodyConverter<ErrorResponse4> delegate) {
        Object[] objArr = {delegate};
        int i3 = TickSource.getPid();
        int i5 = TickSource.next();
        // The caller's cast requires dispatch to take the newHolder branch for these arguments; a
        // RequestProvider7 result would throw ClassCastException.
        return (ErrorMapper13) dispatch(objArr, -317905353, TickSource.nextTimestamp(), 317905354, i3,
                TickSource.getHeight(), i5);
    }

    public static RequestProvider7 wrap(final Provider delegate) {
        Object[] objArr = {delegate};
        int i3 = TickSource.getElapsedRealtime();
        int i5 = TickSource.nextTimestamp();
        // The cast requires dispatch to take the newWrapper branch here, the reverse of create.
        return (RequestProvider7) dispatch(objArr, 567456432, TickSource.next(), -567456432, i3,
                TickSource.next(), i5);
    }

    private static Object newWrapper(Object[] objArr) {
        Provider delegate = (Provider) objArr[0];
        final RequestProvider7 obj = new RequestProvider7(delegate);
        int state = stateA;
        int low = state & 0x6f;
        int mixed = -(-(state ^ 0x6f | low));
        // Both terms reduce to (state & 0x6f) + (state | 0x6f), so next is stateA + 111.
        int next = ((low | mixed) << 1) - (mixed ^ low);
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return obj;
    }

    private static Object newHolder(Object[] objArr) {
        ErrorBodyConverter converter = (ErrorBodyConverter) objArr[0];
        final ErrorMapper13 obj = new ErrorMapper13(converter);
        int b = stateB;
        // The xor term plus the doubled and term equals stateB + 103, so stateA becomes (stateB +
        // 103) % 128.
        int next = (b & ~0x67 | ~b & 0x67) + ((b & 0x67) << 1);
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return obj;
    }

    // Picks the factory through an opaque predicate over the arguments.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i;
        int i7 = ~i3 | i6;
        int i8 = ~i2 | ~i7;
        int i9 = i3 | i6;
        int i10 = ~(i7 | i2);
        // The seven int arguments only feed M_2.t and M_2.g; objArr reaches the chosen factory
        // unchanged, and the factories differ only in the type they build.
        int t = M_2.t(i4, -1519595880, 1075552530 * i1 + (i + i2 + i5));
        if (M_2.g(t, -1244921856,
                i4 * -1855850104 + (i1 * 1710852742 + (i5 * 251837547
                + (i10 * 937 + (i9 * -937 + (i8 * 937 + (i2 * 251838484 + (i * 251836610 + 257048825))))))),
                -1300496384,
                1415839744 * t + (1111490560 * i4 + (-189792256 * i1 + (-1583874048 * i5 + (-533101253 * i10
                + (533101253 * i9 + (i8 * -533101253 + (-2116975300 * i2 + (-1050772794 * i - 1639710720))))))))) != 1) {
            return newWrapper(objArr);
        }
        return newHolder(objArr);
    }

    public ErrorMapper13 resolveHolder() {
        int b = stateB;
        // next is stateB + 55, and its parity picks the branch below; delegate.get() runs before
        // that choice either way.
        int next = (b ^ 0x37) + ((b & 0x37) << 1);
        stateA = next % 128;
        int parity = next % 2;
        ErrorBodyConverter converter = (ErrorBodyConverter) this.delegate.get();
        if (parity != 0) {
            Object[] objArr = {converter};
            int i3 = TickSource.getPid();
            int i5 = TickSource.next();
            ErrorMapper13 mapper = (ErrorMapper13) dispatch(objArr, -317905353, TickSource.nextTimestamp(),
                    317905354, i3, TickSource.getHeight(), i5);
            int b1 = stateB;
            int low = b1 & 0x5b;
            // low + (b1 ^ 0x5b | low) equals stateB + 91, so stateA becomes (stateB + 91) % 128.
            stateA = (low + (b1 ^ 0x5b | low)) % 128;
            return mapper;
        }
        Object[] objArr = {converter};
        int i3 = TickSource.getPid();
        int i5 = TickSource.next();
        ErrorMapper13 mapper = (ErrorMapper13) dispatch(objArr, -317905353, TickSource.nextTimestamp(),
                317905354, i3, TickSource.getHeight(), i5);
        throw null;
    }

    // Re-reads the process id only once every 7533195 calls.
    public static int getPid() {
        int count = callCount;
        int remainder = count % 7533195;
        callCount = count + 1;
        // The process id does not change within a process, so the cached value stays equal to a
        // fresh read.
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }
}
