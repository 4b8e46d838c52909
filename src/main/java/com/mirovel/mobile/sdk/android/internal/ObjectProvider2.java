/*
 * A dagger Provider for ErrorTranslator3 whose factories all go through one static dispatch
 * routine. Each factory reads runtime figures (memory, process id, CPU time, uptime) as seeds and
 * passes them with a fixed selector and mask pair. Dispatch hashes these through M_2 and either
 * returns the single ObjectProvider2 held in InstanceHolder or builds a new ErrorTranslator3. The
 * static stateIndex and lastIndex are rewritten around most calls and are shared by all methods.
 * getSeed caches a value from i_2.e and refreshes it once every 8126099 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class ObjectProvider2 implements Provider {
    public static int seedCounter;
    private static int stateIndex = 1;
    private static int lastIndex;
    public static int seed;

    // Returns the shared instance or a new ErrorTranslator3, depending on the selector and its mask.
    public static Object dispatch(int seed1, int seed2, int seed3, int selector, int seed4, Object[] args, int selectorMask) {
        // By De Morgan, norTerm reduces to seed1 & selectorMask, and mixTerm reduces to (~seed1 &
        // selectorMask) | (seed1 & ~selector); orTerm is the plain OR.
        int orTerm = selector | seed1;
        int notMask = ~selectorMask;
        int notSeed1 = ~seed1;
        int norTerm = ~(notMask | notSeed1);
        int mixTerm = ~(seed1 | notMask) | ~(notSeed1 | selector);
        // M_2.t mixes seed2 with seed3 and with the sum of selector, selectorMask and seed4. The
        // long coefficient sums then go to M_2.g, and any result other than 1 takes the singleton
        // path.
        int hash = M_2.t(seed2, -1243605516, 1389894630 * seed3 + (selector + selectorMask + seed4));
        if (M_2.g(hash, 182059008,
                seed2 * -147040884 + (seed3 * -349388198 + (seed4 * -88671137
                + (mixTerm * 12 + (norTerm * 12 + (orTerm * -12 + (selectorMask * -88671149 + (selector * -88671125 - 261777699))))))), -132513792,
                -1553596416 * hash + (-548405248 * seed2 + (1607991296 * seed3 + (-1889271808 * seed4 + (1543273332 * mixTerm
                + (norTerm * 1543273332 + (-1543273332 * orTerm + (862422157 * selectorMask + (-345998475 * selector + 1335230464))))))))) != 1) {
            return getDefaultInstance(args);
        }
        ErrorTranslator3 instance = new ErrorTranslator3();
        stateIndex = (lastIndex + 117) % 128;
        return instance;
    }

    public static ObjectProvider2 getInstance() {
        Object[] args = new Object[0];
        int seed1 = TotalMemoryMapper.getTotalMemory();
        int seed4 = TaskRunnable3.readFreeMemory();
        int seed3 = ContentProviderRunnable.getElapsedRealtime();
        // Selector and mask here sum to 0. The result is cast to ObjectProvider2, so if dispatch
        // built an ErrorTranslator3 instead, this cast would throw ClassCastException.
        return (ObjectProvider2) dispatch(seed1, TickSource.getProcessId(), seed3, 665261879, seed4, args, -665261879);
    }

    private static Object getDefaultInstance(Object[] args) {
        int current = stateIndex;
        int andBits = current & 9;
        int next = ((current ^ 9 | andBits) << 1) - ((current | 9) & ~andBits);
        lastIndex = next % 128;
        int parity = next % 2;
        // InstanceHolder is initialized on first access under the JVM's class-initialization
        // rules, so every caller gets the same ObjectProvider2.
        ObjectProvider2 instance = InstanceHolder.INSTANCE;
        if (parity != 0) {
            int trap = 55 / 0;
        }
        return instance;
    }

    @Override
    public Object get() {
        int next = stateIndex + 25;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            createInstance();
            throw null;
        }
        // Provider consumers receive whatever createInstance builds through dispatch.
        ErrorTranslator3 instance = createInstance();
        int last = lastIndex;
        int andBits = last & 0x79;
        int orBits = last ^ 0x79 | andBits;
        stateIndex = ((andBits & orBits) + (orBits | andBits)) % 128;
        return instance;
    }

    public ErrorTranslator3 createInstance() {
        int current = stateIndex;
        int andBits = current & 0x11;
        int orBits = current ^ 0x11 | andBits;
        lastIndex = (((andBits | orBits) << 1) - (orBits ^ andBits)) % 128;
        Object[] args = new Object[0];
        int seed1 = ContentResolverProvider3.getCpuTime();
        int seed4 = ContentResolverProvider3.getCpuTime();
        int seed3 = TotalMemoryMapper.getTotalMemory();
        // Selector -834098532 and mask 834098533 sum to 1. The seeds are CPU time read twice,
        // total memory and max memory. The result is cast to ErrorTranslator3, so a singleton
        // result here would fail the cast.
        ErrorTranslator3 instance = (ErrorTranslator3) dispatch(seed1, StorageSelector.readMaxMemory(), seed3, -834098532, seed4, args, 834098533);
        int last = lastIndex;
        stateIndex = ((last & 0x15) + (last | 0x15)) % 128;
        return instance;
    }

    public static int getSeed() {
        int count = seedCounter;
        // Counter 0 refreshes the seed, and calls 1 through 8126098 reuse it.
        int remainder = count % 8126099;
        seedCounter = count + 1;
        if (remainder != 0) {
            return seed;
        }
        return seed = i_2.e(988280289);
    }

    public static ErrorTranslator3 newInstance() {
        Object[] args = new Object[0];
        int seed1 = ContentResolverProvider3.getCpuTime();
        int seed4 = ContentResolverProvider3.getCpuTime();
        int seed3 = TotalMemoryMapper.getTotalMemory();
        // Makes the same dispatch call as createInstance, but it is static and leaves stateIndex
        // and lastIndex untouched.
        return (ErrorTranslator3) dispatch(seed1, StorageSelector.readMaxMemory(), seed3, -834098532, seed4, args, 834098533);
    }

    public static final class InstanceHolder {
        private static int holderState;
        static final ObjectProvider2 INSTANCE;
        private static int holderIndex;

        static {
            holderIndex = 1;
            INSTANCE = new ObjectProvider2();
            int state = holderState;
            int andBits = state & 0x4d;
            int xorBits = (state | 0x4d) & ~andBits;
            int doubled = -(-(andBits << 1));
            holderIndex = ((xorBits ^ doubled) + ((xorBits & doubled) << 1)) % 128;
        }
    }
}
