/*
 * Dagger Provider whose get() yields a ServerInfo through createValue. createValue and
 * newServerInfo gather thread priority, active thread count, uptime and TickSource.value(), and
 * pass them to dispatch. dispatch combines its arguments through M_2 and returns either the shared
 * SingletonHolder.INSTANCE or a new ServerInfo. getDefault takes the same dispatch path with
 * another selector pair and returns the result as a ValueSupplier. The static counters phase and
 * cacheState are shared by all instances and calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ValueSupplier implements Provider {
    /**
     * Shared counters, reduced modulo 128 on each update; parity checks on them pick branches.
     */
    private static int phase = 1;
    private static int cacheState;
    /**
     * cachedTid holds the last thread id read, and threadSeq counts calls to nextTid.
     */
    public static int cachedTid;
    public static int threadSeq;

    /**
     * Calls Process.myTid only when the call count is a multiple of 8534395, including the first
     * call at count 0, and reuses the cached id otherwise. If threadSeq overflows, negative counts
     * give nonzero remainders except at exact multiples, so those calls reuse the cache.
     */
    public static int nextTid() {
        int seq = threadSeq;
        int idx = seq % 8534395;
        threadSeq = seq + 1;
        if (idx != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }

    /**
     * Builds the same arguments as createValue but leaves phase and cacheState untouched.
     */
    public static ServerInfo newServerInfo() {
        Object[] params = new Object[0];
        int priority = TickSource.getThreadPriority();
        int threads = ThreadCounter.countActiveThreads();
        int uptime = UptimeClock.getUptimeMillis();
        return (ServerInfo) dispatch(-727835247, threads, params, TickSource.value(), uptime,
                priority, 727835248);
    }

    // Returns the shared instance or a fresh ServerInfo, depending on the mixed arguments.
    public static Object dispatch(int selector, int salt1, Object[] params, int salt2, int salt3, int salt4,
            int selectorMask) {
        // The bitwise mixes of selector, salt4 and selectorMask feed the linear terms passed to
        // M_2.g. A result of 1 selects newInstance, and any other value selects the shared
        // instance.
        int notMask = ~selectorMask;
        int mixed = selector | notMask | ~salt4;
        int notSelector = ~selector;
        int cross = ~(salt4 | notMask) | ~(notMask | notSelector);
        int t = M_2.t(salt2, 1942122663, -92689393 * salt3 + (selectorMask + selector + salt1));
        if (M_2.g(t, 173867008,
                salt2 * -1279783457 + (salt3 * 439444615 + (salt1 * 1048061961
                + (cross * 307 + (notSelector * 307 + (mixed * -307 + (selector * 1048062268 + (selectorMask * 1048061654 + 1366922925))))))),
                -1898250240,
                -592117760 * t + (-742522880 * salt2 + (-1056047104 * salt3 + (-669908992 * salt1
                + (-4778405 * cross + (notSelector * -4778405 + (4778405 * mixed + (-674687396 * selector + (-665130586 * selectorMask - 357761024)))))))))
                != 1) {
            // params is passed on, but neither getInstance nor newInstance reads it.
            return getInstance(params);
        }
        return newInstance(params);
    }

    @Override
    public Object get() {
        int p = cacheState;
        phase = M_2.f((p ^ 0x29 | p & 0x29) << 1, ~-(~p & 0x29 | p & ~0x29), 1, 128);
        ServerInfo r = createValue();
        int p3 = phase;
        int m = p3 ^ 0xd;
        int doubled = -(-((p3 & 0xd) << 1));
        int sum = ((m | doubled) << 1) - (doubled ^ m);
        cacheState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return r;
    }

    public ServerInfo createValue() {
        int p = phase;
        cacheState = ((p & 0x23) + (p | 0x23)) % 128;
        int priority = TickSource.getThreadPriority();
        int threads = ThreadCounter.countActiveThreads();
        int uptime = UptimeClock.getUptimeMillis();
        Object r = dispatch(-727835247, threads,
                new Object[]{}, TickSource.value(), uptime,
                priority, 727835248);
        int p2 = cacheState;
        int m = (p2 & 109) | (p2 ^ 109);
        int p3 = (m ^ (p2 & 109)) + (2 * (m & (p2 & 109)));
        phase = p3 % 128;
        if (p3 % 2 != 0) return (ServerInfo) r;
        int x = 62;
        x = x / 0;
        return (ServerInfo) r;
    }

    private static Object getInstance(Object[] params) {
        int p = phase;
        int low = p & 33;
        int p2 = low - ~((p ^ 33) | low) - 1;
        cacheState = p2 % 128;
        int p3 = p2 % 2;
        // The first read of INSTANCE triggers initialization of SingletonHolder, so the shared
        // instance is created lazily.
        ValueSupplier r = SingletonHolder.INSTANCE;
        if (p3 != 0) {
            throw null;
        }
        int q = cacheState;
        int m2 = q | 107;
        int p4 = (m2 << 1) - ~-(~(q & 107) & m2) - 1;
        phase = p4 % 128;
        if (p4 % 2 != 0) return r;
        int x = 51;
        x = x / 0;
        return r;
    }

    private static Object newInstance(Object[] params) {
        // A fresh ServerInfo is created on every call; nothing is cached.
        ServerInfo r = new ServerInfo();
        int p = phase;
        int s = p + 13;
        cacheState = s % 128;
        if (s % 2 != 0) {
            throw null;
        }
        return r;
    }

    public static ValueSupplier getDefault() {
        int memory = TickSource.value();
        int kind = TickSource.current();
        int priority = TickSource.getThreadPriority();
        // Same routing as newServerInfo, with a different selector pair and different arguments.
        Object r = dispatch(-392898001, kind,
                new Object[]{}, UriBuilder.elapsedCpuTime(),
                priority, memory,
                392898001);
        return (ValueSupplier) r;
    }

    /**
     * The JVM initializes this holder once, on first access to INSTANCE. Static initializers run
     * in textual order, so INSTANCE is assigned before the static block runs.
     */
    public static final class SingletonHolder {
        private static int initState = 1;
        private static int guardState;
        static final ValueSupplier INSTANCE = new ValueSupplier();

        static {
            int guard = guardState;
            int mixed = ((guard | 0x33) << 1) - ~-(~guard & 0x33 | guard & ~0x33) - 1;
            initState = mixed % 128;
            if (mixed % 2 == 0) {
                throw null;
            }
        }
    }
}
