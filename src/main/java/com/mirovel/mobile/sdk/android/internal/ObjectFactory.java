/*
 * Supplies ServiceInstance objects as a Dagger Provider and hands out a shared ObjectFactory.
 * getInstance, createDefault and createInstance pass sampled runtime values and two fixed keys
 * into dispatch, which runs M_2 arithmetic on them and returns either the SingletonHolder instance
 * or a new ServiceInstance; each caller casts that result to the type it expects. The static
 * fields branchSeed and branchState are shared by every method and rewritten on each call, and
 * they choose the branches in holderInstance, createInstance and newServiceInstance.
 * sampleProcessId caches the pid and refreshes it only on every 7442563rd call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class ObjectFactory implements Provider {
    public static int cachedPid;
    private static int branchSeed = 1;
    public static int callCount;
    private static int branchState;

    // Returns the shared instance kept by SingletonHolder.
    private static Object holderInstance(Object[] args) {
        // With the initial branchSeed of 1, i is 86, which is even, so the shared instance is
        // returned.
        int i = ObjectFactory.branchSeed + 85;
        branchState = i % 128;
        if (i % 2 != 0) {
            ObjectFactory instance = SingletonHolder.INSTANCE;
            throw null;
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Calls 0, 7442563, 14885126 and so on reread the pid; every other call returns the cached
     * value.
     */
    public static int sampleProcessId() {
        int count = callCount;
        int remainder = count % 7442563;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        cachedPid = android.os.Process.myPid();
        return cachedPid;
    }

    // Picks either the shared factory or a new service instance, depending on the seeds.
    public static Object dispatch(int seed1, int seed2, int seed3, Object[] args, int seed4, int key1, int key2) {
        // termA to termD are bitwise mixes of seed2, key1 and key2, fed with the seeds into the
        // M_2.g check below.
        int notSeed2 = ~seed2;
        int termA = ~(~key1 | key2) | ~(notSeed2 | key2);
        int notKey2 = ~key2;
        int termB = ~(notKey2 | key1);
        int termC = ~(notSeed2 | key1) | (~(notKey2 | notSeed2) | termB);
        int termD = ~(seed2 | notKey2) | termB;
        int mixed = M_2.t(seed3, -2046201414, 1039959776 * seed1 + (key1 + key2 + seed4));
        // dispatch returns the holder instance unless M_2.g yields exactly 1, in which case it
        // builds a new ServiceInstance.
        if (M_2.g(mixed, 645267456,
                seed3 * 406493490 + (seed1 * 817356128 + (seed4 * 868239597
                + (termD * 659 + (termC * 659 + (termA * -659 + (key2 * 868238279 + (key1 * 868240256 - 1765242424))))))),
                681705472,
                529399808 * mixed + (-406847488 * seed3 + (-201326592 * seed1 + (-1788870656 * seed4 + (2146011519 * termD
                + (termC * 2146011519 + (-2146011519 * termA + (-1785926397 * key2 + (357140864 * key1 - 8388608))))))))) != 1) {
            return holderInstance(args);
        }
        return newServiceInstance(args);
    }

    public static ObjectFactory getInstance() {
        Object[] objArr = new Object[0];
        int phase = TickSource.nextPhase();
        int threadCount = ThreadCountSampler.sampleThreadCount();
        // ObjectFactory is final and does not extend ServiceInstance, so this cast succeeds only
        // when dispatch takes the holder branch; the keys sum to 0 here.
        return (ObjectFactory) dispatch(TickSource.getElapsedTime(), phase, IdSequence.nextValue(), objArr,
                threadCount, 913975831, -913975831);
    }

    @Override
    public Object get() {
        int i = branchSeed + 8;
        // ~i + (i << 1) equals i - 1, so branchState becomes branchSeed + 7 modulo 128; for a seed
        // of 1 that is 8.
        branchState = (~i + (i << 1)) % 128;
        ServiceInstance createInstance = createInstance();
        int seed = branchSeed;
        int common = seed & 0x47;
        // After createInstance has changed branchSeed, branchState is derived from it again
        // through M_2.f, bounded by 128.
        branchState = M_2.f((seed ^ 0x47 | common) << 1, ~-((seed | 0x47) & ~common), 1, 128);
        return createInstance;
    }

    public static ServiceInstance createDefault() {
        Object[] objArr = new Object[0];
        int uptime = UptimeSampler.getUptime();
        int startUptime = StartUptimeSampler.sampleStartUptime();
        // The two keys sum to 1, unlike the pair used by getInstance, and the result is cast to
        // ServiceInstance.
        return (ServiceInstance) dispatch(TickSource.getUid(), uptime, TickSource.elapsedRealtime(), objArr,
                startUptime, -1995771708, 1995771709);
    }

    public ServiceInstance createInstance() {
        int state = branchState;
        // ((state | 0x1b) << 1) - (state ^ 0x1b) equals state + 27; for state 0 that gives 27,
        // which is odd, so the else branch runs.
        int i = ((state | 0x1b) << 1) - (state ^ 0x1b);
        branchSeed = i % 128;
        ServiceInstance createDefault;
        if (i % 2 == 0) {
            Object[] objArr = new Object[0];
            int uptime = UptimeSampler.getUptime();
            int startUptime = StartUptimeSampler.sampleStartUptime();
            createDefault = (ServiceInstance) dispatch(TickSource.getUid(), uptime, TickSource.elapsedRealtime(),
                    objArr, startUptime, -1995771708, 1995771709);
            int fault = 31 / 0;
        } else {
            Object[] objArr = new Object[0];
            int uptime = UptimeSampler.getUptime();
            int startUptime = StartUptimeSampler.sampleStartUptime();
            createDefault = (ServiceInstance) dispatch(TickSource.getUid(), uptime, TickSource.elapsedRealtime(),
                    objArr, startUptime, -1995771708, 1995771709);
        }
        int seed = branchSeed;
        // branchState is refreshed from the new branchSeed through i_2.B, bounded by 128.
        branchState = i_2.B(seed ^ 0x68, (seed & 0x68) << 1, 1, 128);
        return createDefault;
    }

    private static Object newServiceInstance(Object[] args) {
        ServiceInstance instance = new ServiceInstance();
        // With the initial branchSeed of 1, i is 34, which is even, so the new instance is
        // returned.
        int i = branchSeed + 33;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return instance;
    }

    /**
     * INSTANCE is created only when this nested class is first used, which happens inside
     * holderInstance.
     */
    public static final class SingletonHolder {
        private static int seed = 1;
        static final ObjectFactory INSTANCE = new ObjectFactory();
        private static int state;

        static {
            int current = SingletonHolder.seed;
            int common = current & 0x21;
            // This sum equals seed + 0x21, so the initial seed of 1 gives 34, which is even, and
            // state is set to 34.
            int sum = ((current | 0x21) & ~common) + (common << 1);
            state = sum % 128;
            if (sum % 2 != 0) {
                int fault = 58 / 0;
            }
        }
    }
}
