/*
 * Dagger Provider whose get yields an ExceptionMapper; a single ServiceProvider8 is shared through
 * a lazily initialized holder class. createInstance, newService and createService all go through
 * dispatch. dispatch reads no arguments and, from M_2.g over its integer keys, returns either the
 * shared instance or a new ExceptionMapper. The static state and lastState fields advance by fixed
 * offsets modulo 128 at each step. The parity of some sums decides whether a call returns or
 * throws NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class ServiceProvider8 implements Provider {

    public static int callCount;
    public static int startElapsedRealtime;

    private static int state = 1;

    private static int lastState;

    private static Object getInstance(final Object[] args) {
        int i = state;
        // Reduces to state + 67. With state 1 it is 68, which is even, so the shared instance is
        // returned; an odd value throws NullPointerException.
        int i1 = ((i | 0x44) << 1) - (i ^ 0x44) - 1;
        lastState = i1 % 128;
        int i2 = i1 % 2;
        // Reading InstanceHolder.instance initializes the holder class on first use, which the JVM
        // does exactly once even under concurrent access.
        ServiceProvider8 instance = InstanceHolder.instance;
        if (i2 != 0) {
            throw null;
        }
        return instance;
    }

    // Chooses between the shared instance and a new service through an opaque predicate over the keys.
    public static Object dispatch(int i, Object[] args, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i2;
        int i7 = ~i1;
        int i8 = ~(i6 | i7);
        int i9 = i3 | i8;
        int i10 = ~(i6 | i3) | i8 | ~(i7 | i3);
        int i11 = ~(~i3 | i2 | i1);
        // Callers cast the result to ServiceProvider8 or ExceptionMapper, so the keys they pass
        // must pick the matching branch; args is never read.
        int t = M_2.t(i, -1234684791, -2027816600 * i5 + (i2 + i1 + i4));
        if (M_2.g(t, 1257177088,
                i * -774025351 + (i5 * 982511336 + (i4 * 572745585
                + (i11 * 489 + (i10 * -489 + (i9 * -489 + (i1 * 572746074 + (i2 * 572746074 - 905264446))))))),
                1874919424,
                1751056384 * t + (1100742656 * i + (811597824 * i5 + (96206848 * i4 + (-228444679 * i11
                + (228444679 * i10 + (i9 * 228444679 + (-132237830 * i1 + (i2 * -132237830 + 1711013888))))))))) != 1) {
            return getInstance(args);
        }
        // Each pass through this branch builds a new ExceptionMapper.
        ExceptionMapper mapper = new ExceptionMapper();
        int i12 = state;
        int i13 = (i12 ^ 0x51 | i12 & 0x51) << 1;
        int i14 = -(~i12 & 0x51 | i12 & ~0x51);
        // Equals state + 81 modulo 128.
        lastState = ((i13 & i14) + (i14 | i13)) % 128;
        return mapper;
    }

    public static ServiceProvider8 createInstance() {
        Object[] args = new Object[0];
        int key = TickSource.getUptime();
        int key1 = TickSource.getUptime();
        int key2 = TickSource.queryPid();
        // The result is cast to ServiceProvider8, the type returned by the shared-instance branch.
        return (ServiceProvider8) dispatch(TickSource.nextCounter(), args, -1756810335, 1756810335, key, key1, key2);
    }

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getStartElapsedRealtime() {
        int count = callCount;
        // The first call (count 0) reads the value; the next 8665027 calls reuse it, and the long
        // is truncated to int.
        int remainder = count % 8665028;
        callCount = count + 1;
        if (remainder != 0) {
            return startElapsedRealtime;
        }
        return startElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
    }

    public static ExceptionMapper newService() {
        Object[] args = new Object[0];
        int key = TickSource.getThreadPriority();
        int key1 = TickSource.nextSeed();
        int key2 = TickSource.nextCounter();
        // Uses the same key sources and constants as createService.
        return (ExceptionMapper) dispatch(TickSource.getErrorCode(), args, 1710387238, -1710387237, key, key1, key2);
    }

    @Override
    public Object get() {
        int current = lastState;
        int i = current & 0x59;
        // Equals lastState + 89; with lastState 0, state becomes 89 before createService runs.
        state = (i + (current ^ 0x59 | i)) % 128;
        ExceptionMapper mapper = createService();
        int i1 = state;
        int i2 = i1 & 0x4b;
        // Equals state + 75 modulo 128.
        lastState = (((i1 | 0x4b) & ~i2) + (i2 << 1)) % 128;
        return mapper;
    }

    public ExceptionMapper createService() {
        int i = state;
        int i1 = i | 0x7d;
        int i2 = i1 << 1;
        int i3 = -(~(i & 0x7d) & i1);
        // i2 + i3 equals state + 125. After get runs from lastState 0, state is 89, so the sum is
        // 214 and lastState becomes 86. That sum is even, so the mapper is returned; an odd sum
        // builds one and then throws NullPointerException.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        lastState = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] args = new Object[0];
            int key = TickSource.getThreadPriority();
            int key1 = TickSource.nextSeed();
            int key2 = TickSource.nextCounter();
            return (ExceptionMapper) dispatch(TickSource.getErrorCode(), args, 1710387238, -1710387237, key, key1, key2);
        }
        Object[] args = new Object[0];
        int key = TickSource.getThreadPriority();
        int key1 = TickSource.nextSeed();
        int key2 = TickSource.nextCounter();
        ExceptionMapper mapper = (ExceptionMapper) dispatch(TickSource.getErrorCode(), args, 1710387238, -1710387237, key, key1, key2);
        throw null;
    }

    public static final class InstanceHolder {

        private static int lastState;
        static final ServiceProvider8 instance;
        private static int state;

        static {
            state = 1;
            // The assignment of 1 to state just above does not last, because the next step
            // overwrites it.
            instance = new ServiceProvider8();
            int i = lastState;
            int i1 = i & 0x55;
            // Equals lastState + 85; lastState is 0 during class initialization, so state ends at
            // 85.
            state = (((i ^ 0x55 | i1) << 1) - ((i | 0x55) & ~i1)) % 128;
        }

    }

}
