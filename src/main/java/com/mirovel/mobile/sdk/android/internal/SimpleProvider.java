/*
 * Provider whose get returns a SystemInfoProvider built through dispatch, which, given an empty
 * argument array, either returns the single SimpleProvider kept in InstanceHolder or constructs a
 * new SystemInfoProvider. createInstance and createHolder call dispatch with different constant
 * key pairs. Each step advances the static state and counter fields and either returns or throws
 * NullPointerException according to the parity of the new value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SimpleProvider implements Provider {
    public static int callCount;
    public static int threadId;
    private static int counter;
    private static int state = 1;

    // Routes to the shared instance or to a new SystemInfoProvider, depending on the key arguments.
    public static Object dispatch(Object[] objArr, int x0, int x1, int x2, int x3, int x4, int x5) {
        int notX5 = ~x5;
        int leftMask = ~(~x3 | notX5 | ~x2) | ~(x3 | x5 | x2);
        int rightMask = ~(notX5 | x3) | ~(notX5 | x2);
        int orMask = ~(x2 | x5) | x3;
        int mixed = M_2.t(x0, 961048624, 1661237432 * x4 + (x3 + x5 + x1));
        if (M_2.g(mixed, 184877056,
                x0 * 500164112 + (x4 * -1614655000 + (x1 * -2040814133
                + (orMask * 595 + (rightMask * -595 + (leftMask * -595 + (x5 * -2040813538 + (x3 * -2040814728 + 92927091))))))),
                1800994816,
                2020540416 * mixed + (1553989632 * x0 + (-1559232512 * x4 + (-605159424 * x1 + (-724679527 * orMask
                + (724679527 * rightMask + (leftMask * 724679527 + (-1329838950 * x5 + (119520104 * x3 - 281083904))))))))) != 1) {
            return holderInstance(objArr);
        }
        return newSystemInfoProvider(objArr);
    }

    /**
     * Caches the current thread id, refreshing it on the first call and then once every 8099285
     * calls; all other calls return the cached id, even from a different thread.
     */
    public static int nextThreadId() {
        int count = callCount;
        callCount = count + 1;
        if (count % 8099285 == 0) {
            threadId = (int) Thread.currentThread().getId();
            return threadId;
        }
        return threadId;
    }

    public static SystemInfoProvider createInstance() {
        Object[] objArr = new Object[0];
        int uid = TickSource.getUid();
        int cachedValue = TaskRunner3.getCachedValue();
        int callTime = ErrorMapper.getCachedValue();
        return (SystemInfoProvider) dispatch(objArr, RequestProvider4.freeMemory3(), cachedValue, uid, 667039430, callTime, -667039429);
    }

    private static Object newSystemInfoProvider(Object[] objArr) {
        SystemInfoProvider provider = new SystemInfoProvider();
        // With counter 0, next is 67, which is odd, so state becomes 67 and the new provider is
        // returned.
        int next = counter + 67;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public Object get() {
        // With state 1, next is 72, which is even, so counter becomes 72 and create runs once.
        int next = state + 71;
        counter = next % 128;
        if (next % 2 != 0) {
            create();
            throw null;
        }
        SystemInfoProvider provider = create();
        int current = counter;
        // shifted is counter + 126 and result is shifted - 1, so state becomes counter + 125; with
        // counter 96, result is 221, state becomes 93, and the odd value returns the provider.
        int shifted = ((current | 0x7e) << 1) - (current ^ 0x7e);
        int result = ~shifted + (shifted << 1);
        state = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return provider;
    }

    public SystemInfoProvider create() {
        int current = state;
        int masked = current & 0x5f;
        // masked + ((c ^ 0x5f) | masked) equals c + 95; with state 1, next is 96, which takes the
        // first branch.
        int next = masked + (current ^ 0x5f | masked);
        counter = next % 128;
        if (next % 2 == 0) {
            Object[] objArr = new Object[0];
            int uid = TickSource.getUid();
            int cachedValue = TaskRunner3.getCachedValue();
            int callTime = ErrorMapper.getCachedValue();
            SystemInfoProvider provider = (SystemInfoProvider) dispatch(objArr, RequestProvider4.freeMemory3(), cachedValue, uid, 667039430, callTime, -667039429);
            int after = counter;
            int maskedAfter = after & 0xb;
            // check is counter + 11; with counter still 96 it is 107, which is odd, so the
            // provider is returned.
            int check = maskedAfter + (after ^ 0xb | maskedAfter);
            state = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return provider;
        }
        Object[] objArr = new Object[0];
        int uid = TickSource.getUid();
        int cachedValue = TaskRunner3.getCachedValue();
        int callTime = ErrorMapper.getCachedValue();
        SystemInfoProvider provider = (SystemInfoProvider) dispatch(objArr, RequestProvider4.freeMemory3(), cachedValue, uid, 667039430, callTime, -667039429);
        throw null;
    }

    private static Object holderInstance(Object[] objArr) {
        int current = counter;
        int masked = current & 0x55;
        int orValue = -(-(current | 0x55));
        // next reduces to counter + 85; an odd value returns the shared instance.
        int next = ((masked | orValue) << 1) - (orValue ^ masked);
        state = next % 128;
        int parity = next % 2;
        // The holder class is initialized on first access, so INSTANCE is created once per class
        // loader and shared by all callers.
        SimpleProvider instance = InstanceHolder.INSTANCE;
        if (parity == 0) {
            throw null;
        }
        return instance;
    }

    public static SimpleProvider createHolder() {
        Object[] objArr = new Object[0];
        int priority = TickSource.getThreadPriority();
        int encoded = TickSource.encode();
        int pid = ProcessException.getPid();
        // Here the constant key pair sums to 0, while createInstance passes a pair summing to 1.
        return (SimpleProvider) dispatch(objArr, TickSource.sample(), encoded, priority, -1786976695, pid, 1786976695);
    }

    public static final class InstanceHolder {
        private static int state = 1;
        static final SimpleProvider INSTANCE = new SimpleProvider();
        private static int counter;

        static {
            int current = state;
            int masked = current & 0x6d;
            // Sets counter to state + 109 modulo 128, which is 110 at class load.
            counter = (masked + (current ^ 0x6d | masked)) % 128;
        }
    }
}
