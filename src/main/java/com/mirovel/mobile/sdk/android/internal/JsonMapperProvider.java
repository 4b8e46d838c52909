/*
 * A Provider whose get goes through newMapper to dispatch. dispatch constructs a fresh JsonMapper,
 * with its own serializer, when M_2.g is not 1, and returns the InstanceHolder singleton
 * otherwise. create and createMapper use different constant pairs and cast the result to
 * JsonMapperProvider and JsonMapper. The static stateToken and stateCounter pair is shared and
 * rewritten modulo 128 on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class JsonMapperProvider implements Provider {
    public static int cachedPid;
    private static int stateToken = 1;
    private static int stateCounter;
    public static int callCount;

    public static JsonMapperProvider create() {
        Object[] objArr = new Object[0];
        int uptime = StartTimeCallable2.getStartElapsedRealtime();
        return (JsonMapperProvider) dispatch(TickSource.currentUptime(), TickSource.getTotalMemory(), uptime, 423533595, objArr, -423533594, TickSource.currentTid());
    }

    /**
     * Picks the factory to run from the mixed arguments: the shared provider or a new mapper.
     */
    public static Object dispatch(int i, int i1, int i2, int i3, Object[] objArr, int i4, int i5) {
        int i6 = ~i4;
        // Mixes i2, i3 and i4 bitwise into i7 to i9, which feed M_2.g together with the other
        // arguments.
        int i7 = ~(~i3 | i6 | ~i2) | ~(i3 | i4 | i2);
        int i8 = ~(i6 | i3) | ~(i6 | i2);
        int i9 = ~(i2 | i4) | i3;
        int seed = M_2.t(i5, 961048624, 1661237432 * i1 + (i3 + i4 + i));
        if (M_2.g(seed, 184877056,
                i5 * 500164112 + (i1 * -1614655000 + (i * -2040814133
                + (i9 * 595 + (i8 * -595 + (i7 * -595 + (i4 * -2040813538 + (i3 * -2040814728 + 92927091))))))),
                1800994816,
                2020540416 * seed + (1553989632 * i5 + (-1559232512 * i1 + (-605159424 * i + (-724679527 * i9
                + (724679527 * i8 + (i7 * 724679527 + (-1329838950 * i4 + (119520104 * i3 - 281083904))))))))) != 1) {
            // This route ignores objArr, so callers pass an empty array.
            JsonMapper result = new JsonMapper();
            int i10 = stateToken;
            int i11 = i10 & 0x37;
            // Sets stateCounter to (stateToken + 55) mod 128; the initial value 1 gives 56.
            stateCounter = (i11 + (i10 ^ 0x37 | i11)) % 128;
            return result;
        }
        return getInstance(objArr);
    }

    public static JsonMapper createMapper() {
        Object[] objArr = new Object[0];
        int threadId = TickSource.getThreadId();
        return (JsonMapper) dispatch(TickSource.getElapsedCpuTime(), TickSource.nextClassCounter(), threadId, -838015023, objArr, 838015023, TickSource.getElapsedCpuTime());
    }

    @Override
    public Object get() {
        int i = stateToken;
        int i1 = i & 0x3f;
        // Reduces to (stateToken + 63) mod 128.
        stateCounter = (((i | 0x3f) & ~i1) + (i1 << 1)) % 128;
        JsonMapper result = newMapper();
        int i2 = stateCounter;
        int i3 = i2 & 0x4b;
        int i4 = (i2 | 0x4b) & ~i3;
        int i5 = -(-(i3 << 1));
        int i6 = (i4 & i5) + (i4 | i5);
        // Reduces to (stateCounter + 75) mod 128, since the sum of i ^ m and 2(i & m) equals i +
        // m.
        stateToken = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public JsonMapper newMapper() {
        int i = stateCounter;
        // Sets stateToken to (stateCounter + 55) mod 128.
        stateToken = ((i ^ 0x37) + ((i & 0x37) << 1)) % 128;
        Object[] objArr = new Object[0];
        int threadId = TickSource.getThreadId();
        // Uses the same constant pair as createMapper and casts the result to JsonMapper.
        JsonMapper result = (JsonMapper) dispatch(TickSource.getElapsedCpuTime(), TickSource.nextClassCounter(), threadId, -838015023, objArr, 838015023, TickSource.getElapsedCpuTime());
        int i2 = stateCounter;
        int i3 = i2 & ~3 | ~i2 & 3;
        int i4 = (i2 & 3) << 1;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        // Reduces to (stateCounter + 3) mod 128.
        stateToken = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 92 / 0;
        }
        return result;
    }

    private static Object getInstance(Object[] objArr) {
        // Sets stateToken to (stateCounter + 107) mod 128; objArr is not read.
        int i01 = stateCounter + 107;
        stateToken = i01 % 128;
        if (i01 % 2 != 0) {
            return InstanceHolder.instance;
        }
        JsonMapperProvider result = InstanceHolder.instance;
        throw null;
    }

    /**
     * Returns the process id, refreshed only once every 5979630 calls.
     */
    public static int getPid() {
        int i = callCount;
        callCount = i + 1;
        // Refreshes on the first call and then on every 5979630th call after it.
        if (i % 5979630 == 0) {
            cachedPid = android.os.Process.myPid();
        }
        return cachedPid;
    }

    /**
     * Its instance is created when the JVM initializes this class, which happens on first access
     * to the field.
     */
    public static final class InstanceHolder {
        private static int stateToken = 1;
        static final JsonMapperProvider instance = new JsonMapperProvider();
        /**
         * Static initializers run in textual order, so stateToken is already 1 here, and
         * stateCounter becomes (1 + 105) mod 128 = 106.
         */
        private static int stateCounter = (InstanceHolder.stateToken + 105) % 128;
    }
}
