/*
 * Hands out a shared SingletonProvider2 and fresh EcdsaSignatureCodec objects through one static
 * dispatch routine. getInstance and the codec methods call dispatch with different key pairs, and
 * the M_2.g result decides whether the Holder's instance or a new codec comes back. The static
 * counters stateA and stateB are rewritten mod 128 on the paths through dispatch, get and
 * newInstance, and their parity gates get and newInstance. getUid keeps its own call counter and
 * cached process UID.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SingletonProvider2 implements Provider {
    /**
     * stateA starts at 0 and stateB at 1; both are static, unsynchronized and kept within
     * -127..127 by % 128.
     */
    private static int stateA;
    private static int stateB = 1;
    public static int callCount;
    public static int cachedUid;

    /**
     * Provides a new EcdsaSignatureCodec.
     *
     * @return EcdsaSignatureCodec instance
     */
    @Override
    public Object get() {

        // calc1 reduces to stateB + 9, since 2·(a|b) − (a^b) is a + b; from the initial stateB 1
        // it is 10, even, so the codec from newInstance is returned.
        int current = stateB;
        int flipped = current ^ 9;
        int doubled = (current & 9 | flipped) << 1;
        int negated = -flipped;
        int calc1 = ((doubled | negated) << 1) - (doubled ^ negated);
        stateA = calc1 % 128;
        if (calc1 % 2 != 0) {
            newInstance();
            throw null;
        }

        EcdsaSignatureCodec instance = newInstance();

        current = stateA;
        // stateB becomes stateA + 5 mod 128, since (a^b) + 2·(a&b) is a + b; after newInstance
        // from stateB 1, stateA is 106, giving 111.
        stateB = ((current ^ 5) + ((current & 5) << 1)) % 128;
        return instance;
    }


    /**
     * Inner static class used to load the SingletonProvider2 instance.
     */
    public static final class Holder {
        private static int stateC = 1;
        /**
         * The JVM initializes Holder once, on first access, so every read of INSTANCE yields the
         * same object.
         */
        static final SingletonProvider2 INSTANCE = new SingletonProvider2();
        private static int stateD;

        static {
            // state is stateC + 82 = 83, and stateD becomes 83 − 1 = 82 because ~x equals −x − 1.
            int state = 0;
            state = (stateC & 82) + (stateC | 82);
            stateD = (~state + (state << 1)) % 128;
        }
    }

    /**
     * Returns the shared SingletonProvider2 instance.
     *
     * @return SingletonProvider2 instance
     */
    public static SingletonProvider2 getInstance() {
        // key 1095854360 and keyOffset −1095854360 cancel in the key + keyOffset term; the cast
        // throws ClassCastException if dispatch takes its codec branch.
        Object[] o = new Object[0];
        int c = TickCounter.nextTick();
        int d = MemoryLimit.getMaxMemory();
        int e = ThreadIdProvider.currentThreadId();
        int f = MemoryLimit.getMaxMemory();
        Object result = dispatch(1095854360, c, d, o, -1095854360, e, f);
        return (SingletonProvider2) result;
    }

    public static Object dispatch(int key, int noise, int salt, Object[] objArr, int keyOffset, int drift, int jitter) {
        // The key values select whether the shared provider or a new codec is returned.
        int lowMask = ~(~drift | key);
        int crossMask = ~(~key | ~keyOffset) | lowMask;
        int orMask = key | keyOffset;
        int hashed = M_2.t(jitter, -2104995841, -39394691 * salt + (key + keyOffset + noise));
        if (M_2.g(hashed, -1450508288,
                jitter * 1996616689 + (salt * 1055723859 + (noise * 1773845519
                + (orMask * 613 + (crossMask * 613 + (lowMask * -613 + (keyOffset * 1773844906 + (key * 1773844906 - 1404835566))))))),
                -778371072,
                -289079296 * hashed + (-319553536 * jitter + (-1529085952 * salt + (-754188288 * noise + (1126725195 * orMask
                + (crossMask * 1126725195 + (-1126725195 * lowMask + (-1880913482 * keyOffset + (key * -1880913482 + 198443008))))))))) != 1) {
            EntryExporter.getStartUptime();
            TickSource.getProcessId();
            SingletonProvider2 singletonProvider5 = SingletonProvider2.Holder.INSTANCE;
            int state = stateB;
            // stateA becomes stateB + 49 (0x31) mod 128; with stateB 1 it is 50.
            stateA = ((state ^ 0x31) + ((state & 0x31) << 1)) % 128;
            return singletonProvider5;
        }
        EcdsaSignatureCodec ecdsaSignatureCodec = new EcdsaSignatureCodec();
        int state = stateA;
        int shared = state & 0x15;
        int merged = state | 0x15;
        // (shared ^ merged) + 2·(merged & shared) equals shared + merged, which is stateA + 21;
        // for stateA 106 stateB becomes 127.
        stateB = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
        return ecdsaSignatureCodec;
    }

    /**
     * Creates a new instance of EcdsaSignatureCodec.
     *
     * @return EcdsaSignatureCodec instance
     */
    public EcdsaSignatureCodec newInstance() {
        // sum reduces to stateB + 105; from stateB 1 it is 106, even, so the final return supplies
        // the dispatched codec.
        int flag = stateB;
        int shared = flag & 105;
        int sum = ((flag | 105) & ~shared) + (shared << 1);
        stateA = sum % 128;
        if (sum % 2 != 0) {
            Object[] dummy = new Object[0];
            int threadPriority = ThreadPriorityCache3.getThreadPriority();
            EcdsaSignatureCodec codec = (EcdsaSignatureCodec) dispatch(-1740176586, ElapsedClock2.elapsedRealtime(), ProcessInfo.getPid(), dummy, 1740176587, threadPriority, ThreadCounter.countActiveThreads());
            int trap = 46 / 0;
            return codec;
        }
        Object[] dummy = new Object[0];
        int threadPriority = ThreadPriorityCache3.getThreadPriority();
        // key −1740176586 and keyOffset 1740176587 sum to 1; elapsed time, pid, thread priority
        // and active thread count fill noise, salt, drift and jitter.
        return (EcdsaSignatureCodec) dispatch(-1740176586, ElapsedClock2.elapsedRealtime(), ProcessInfo.getPid(), dummy, 1740176587, threadPriority, ThreadCounter.countActiveThreads());
    }

    /**
     * Retrieves the UID of the current application process,
     * refreshed once every 8817661 calls.
     *
     * @return cached or fresh application UID
     */
    public static int getUid() {
        // The first call (callCount 0) always reads Process.myUid(); after that the cached UID is
        // returned until callCount reaches the next multiple of 8817661.
        int current = callCount;
        int modulus = current % 8817661;
        callCount = current + 1;
        if (modulus != 0) {
            return cachedUid;
        }
        cachedUid = android.os.Process.myUid();
        return cachedUid;
    }

    /**
     * Creates a new instance of EcdsaSignatureCodec.
     *
     * @return EcdsaSignatureCodec instance
     */
    public static EcdsaSignatureCodec createInstance() {
        // Same dispatch call as newInstance, but stateA and stateB are changed only inside
        // dispatch.
        Object[] o = new Object[0];
        int threadPriority = ThreadPriorityCache3.getThreadPriority();
        return (EcdsaSignatureCodec) dispatch(-1740176586, ElapsedClock2.elapsedRealtime(), ProcessInfo.getPid(), o, 1740176587,
                threadPriority, ThreadCounter.countActiveThreads());
    }
}
