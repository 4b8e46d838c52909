/*
 * Supplies ObjectFactory instances through a dagger Provider, with every creation routed through
 * invokeDispatch. invokeDispatch combines its integer arguments with bitwise and multiplicative
 * terms, passes them to M_2.g, and returns a new ObjectFactory unless the result equals 1, in
 * which case it returns the shared instance kept by InstanceHolder. createFactory and
 * newSessionInstance draw their arguments from TickSource, while newInstance uses other sources
 * and a different selector pair. Each path advances the static stateIndex and stateValue by a
 * fixed amount modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SingletonSupplier implements Provider {
    /**
     * Thread id cache and call counter used only by currentThreadId.
     */
    public static int cachedThreadId;
    public static int threadIdCalls;
    private static int stateIndex;
    private static int stateValue = 1;

    public static ObjectFactory createFactory() {
        Object[] args = new Object[0];
        // Four successive TickSource values are assigned in this order: the first becomes seed,
        // the second value, the third offset, and the fourth mask.
        int seed = TickSource.next();
        int key = TickSource.next();
        int offset = TickSource.next();
        return (ObjectFactory) invokeDispatch(args, key, 1049387207, seed, TickSource.next(), offset, -1049387207);
    }

    public static SingletonSupplier newInstance() {
        Object[] args = new Object[0];
        int seed = MobileAuthErrorMapper.nextSeed();
        int uptime = UptimeSource2.nextUptime();
        int threadId = ConnectivityNetworkStatus.tid();
        // The result is cast to SingletonSupplier, the type that fallbackInstance returns.
        return (SingletonSupplier) invokeDispatch(args, uptime, -1640867962, seed, ResultMapper2.nextMaxMemory(), threadId, 1640867963);
    }

    public static Object invokeDispatch(Object[] args, int value, int selector, int seed, int mask, int offset, int complement) {
        // left, middle and right are bitwise mixes of seed, selector and complement that feed the
        // weighted sums passed to M_2.g.
        int left = ~(~seed | complement) | selector;
        int inverted = ~selector;
        int middle = ~(inverted | complement) | ~(inverted | seed) | ~(complement | seed);
        int right = ~(seed | ~complement) | inverted;
        int hash = M_2.t(mask, 111092868, -2137991558 * offset + (selector + complement + value));
        if (M_2.g(hash, -1529348096,
                mask * -746069772 + (offset * 1951436498 + (value * -1469268067
                + (right * 362 + (middle * -362 + (left * -362 + (complement * -1469268429 + (selector * -1469267343 + 1003592187))))))),
                1762131968,
                -591921152 * hash + (-1807745024 * mask + (-1247805440 * offset + (-1290797056 * value + (-1717982222 * right
                + (1717982222 * middle + (left * 1717982222 + (427185167 * complement + (-431794203 * selector - 566755328))))))))) != 1) {
            ObjectFactory factory = new ObjectFactory();
            int current = SingletonSupplier.stateIndex;
            int overlap = current & 0x3b;
            // Using a + b = 2(a|b) − (a^b), this equals stateIndex + 59; stateIndex 0 gives
            // stateValue 59.
            stateValue = (((current ^ 0x3b | overlap) << 1) - ((current | 0x3b) & ~overlap)) % 128;
            return factory;
        }
        return fallbackInstance(args);
    }

    public static int currentThreadId() {
        int calls = threadIdCalls;
        // The id is refreshed only when the counter is a multiple of 6758873: the first call
        // (counter 0) reads it, and the next 6758872 calls return the cached value.
        int remainder = calls % 6758873;
        threadIdCalls = calls + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public Object get() {
        int current = SingletonSupplier.stateIndex;
        int overlap = current & 7;
        int exclusive = (current | 7) & ~overlap;
        int carry = -(-(overlap << 1));
        // exclusive is stateIndex ^ 7 and carry is twice stateIndex & 7, so their sum is
        // stateIndex + 7; starting from 0 the sum is 7, which is odd, and the factory is returned.
        int next = (exclusive ^ carry) + ((exclusive & carry) << 1);
        stateValue = next % 128;
        if (next % 2 == 0) {
            newSessionInstance();
            throw null;
        }
        ObjectFactory factory = newSessionInstance();
        int value = stateValue;
        int valueOverlap = value & 0x21;
        int valueExclusive = (value | 0x21) & ~valueOverlap;
        int valueCarry = -(-(valueOverlap << 1));
        // The same identity gives stateValue + 33 (0x21), stored as the new stateIndex.
        SingletonSupplier.stateIndex = (((valueExclusive | valueCarry) << 1) - (valueExclusive ^ valueCarry)) % 128;
        return factory;
    }

    public ObjectFactory newSessionInstance() {
        int value = stateValue;
        int overlap = value & 0x63;
        int shifted = (value ^ 0x63 | overlap) << 1;
        int negated = -((value | 0x63) & ~overlap);
        // shifted + negated reduces to stateValue + 99 (0x63); a stateValue of 7 gives stateIndex
        // 106.
        SingletonSupplier.stateIndex = ((shifted & negated) + (negated | shifted)) % 128;
        Object[] args = new Object[0];
        int seed = TickSource.next();
        int key = TickSource.next();
        int offset = TickSource.next();
        ObjectFactory factory = (ObjectFactory) invokeDispatch(args, key, 1049387207, seed, TickSource.next(), offset, -1049387207);
        int current = stateValue;
        // (c & 9) + (c | 9) equals c + 9.
        int sum = (current & 9) + (current | 9);
        SingletonSupplier.stateIndex = sum % 128;
        if (sum % 2 != 0) {
            int unused = 87 / 0;
        }
        return factory;
    }

    private static Object fallbackInstance(Object[] args) {
        int current = SingletonSupplier.stateIndex;
        int overlap = current & 0x25;
        int combined = -(-(current ^ 0x25 | overlap));
        // combined is stateIndex | 0x25, and overlap plus combined equals stateIndex + 37.
        stateValue = ((overlap ^ combined) + ((combined & overlap) << 1)) % 128;
        // Reading INSTANCE triggers InstanceHolder's class initialization on first use, so the
        // shared instance is created once, when it is first needed.
        SingletonSupplier instance = InstanceHolder.INSTANCE;
        int value = stateValue;
        // The sum is stateValue + 83 (0x53).
        int sum = (value & 0x53) + (value | 0x53);
        SingletonSupplier.stateIndex = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return instance;
    }

    // Holds the shared instance, created when the holder is first loaded.
    public static final class InstanceHolder {
        private static int seed;
        static final SingletonSupplier INSTANCE;
        private static int state;

        static {
            state = 1;
            INSTANCE = new SingletonSupplier();
            int current = InstanceHolder.seed;
            state = M_2.u(current ^ 0x30, (current & 0x30) << 1, -1, 128);
        }
    }
}
