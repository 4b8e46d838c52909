/*
 * Supplies SsoErrorMapper objects through a Dagger Provider and a lazily built ClientProvider3
 * singleton, and routes every request through dispatch. get delegates to createSession, which,
 * like createDefaultSession and createInstance, passes fixed constant pairs and values from
 * RequestSupplier, StateSource and other helpers into dispatch. dispatch folds them through M_2
 * and either returns the holder's singleton or builds a fresh SsoErrorMapper. Most methods also
 * advance the shared sequenceState and counterState fields, and getUptimeMillis is a separate
 * cached clock read.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class ClientProvider3 implements Provider {

    /**
     * Cached SystemClock.uptimeMillis value narrowed to int, refreshed only by getUptimeMillis.
     */
    public static int lastUptimeMillis;
    /**
     * sequenceState and counterState are written in turn by the methods below; each step adds a
     * constant to one and takes % 128, so starting from 1 and 0 they stay within 0..127.
     */
    private static int sequenceState = 1;
    private static int counterState;
    /**
     * Counts getUptimeMillis calls and wraps as an int after enough of them.
     */
    public static int callCount;

    public SsoErrorMapper createSession() {
        int state = sequenceState;
        // The expression equals state + 71: twice (state|0x48) minus (state^0x48) is state + 0x48,
        // less 1. From the initial state 1 this gives 72, an even value.
        int next = ((state | 0x48) << 1) - (state ^ 0x48) - 1;
        counterState = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[0];
            SsoErrorMapper session = (SsoErrorMapper) dispatch(RequestSupplier.sampleThreadId(), 2141729727, StateSource.getUptime(), args, RequestSupplier.sampleThreadId(), CallbackRunnable.cachedMix(), -2141729726);
            throw null;
        }
        Object[] args = new Object[0];
        return (SsoErrorMapper) dispatch(RequestSupplier.sampleThreadId(), 2141729727, StateSource.getUptime(), args, RequestSupplier.sampleThreadId(), CallbackRunnable.cachedMix(), -2141729726);
    }

    /**
     * @return ClientProvider3 单例
     */
    private static Object getInstance(final Object[] array) {
        int state = counterState;
        int common = state & 0x71;
        // Adds 0x71 using xor plus shifted carry, so a counterState of 0 gives 113.
        int next = ((state | 0x71) & ~common) + (common << 1);
        sequenceState = next % 128;
        if (next % 2 == 0) {
            final ClientProvider3 instance = ProviderHolder.instance;
            throw null;
        }
        final ClientProvider3 instance = ProviderHolder.instance;
        int current = counterState;
        // sum is current + 72, and ~sum + 2*sum is sum - 1, so sequenceState becomes (current +
        // 71) % 128.
        int sum = (current & 0x48) + (current | 0x48);
        sequenceState = (~sum + (sum << 1)) % 128;
        return instance;
    }

    @Override
    public Object get() {
        // The parity of sequenceState + 41 picks the branch, and both branches call createSession.
        int next = sequenceState + 41;
        counterState = next % 128;
        if (next % 2 != 0) {
            final SsoErrorMapper session = this.createSession();
            int n = 68 / 0;
            return session;
        }
        return this.createSession();
    }

    /**
     * Makes the same dispatch call as createSession but leaves the state fields alone.
     */
    public static SsoErrorMapper createDefaultSession() {
        Object[] args = new Object[0];
        return (SsoErrorMapper) dispatch(RequestSupplier.sampleThreadId(), 2141729727, StateSource.getUptime(), args, RequestSupplier.sampleThreadId(), CallbackRunnable.cachedMix(), -2141729726);
    }

    /**
     * 静态内部类懒加载模式
     */
    public static final class ProviderHolder {
        private static int initState = 1;
        /**
         * Created once, when the JVM first initialises ProviderHolder, so getInstance returns this
         * same object on every call.
         */
        static final ClientProvider3 instance = new ClientProvider3();
        private static int holderState;

        static {
            int state = initState;
            int doubled = (state | 0x1d) << 1;
            int negated = -(state ^ 0x1d);
            // 2*(1|0x1d) - (1^0x1d) is 1 + 29, so holderState is 30.
            holderState = ((doubled & negated) + (negated | doubled)) % 128;
        }
    }

    /**
     * 获取系统启动以来的时间（毫秒数，带缓存机制）
     */
    public static int getUptimeMillis() {
        int count = callCount;
        // The clock is read only when the pre-increment count is a multiple of 6446876. Call 0
        // reads it, and the next 6446875 calls return the cached value.
        int remainder = count % 6446876;
        callCount = count + 1;
        if (remainder != 0) {
            return lastUptimeMillis;
        }
        // Narrowing the long uptime to int keeps only its low 32 bits.
        lastUptimeMillis = (int) SystemClock.uptimeMillis();
        return lastUptimeMillis;
    }

    /**
     * 返回 ClientProvider3 单例
     */
    public static ClientProvider3 createInstance() {
        Object[] args = new Object[0];
        // The constant pair 529702501 and -529702501 cancels in the hash's sixth + second + third
        // sum, which leaves third. The result is cast to ClientProvider3.
        return (ClientProvider3) dispatch(ElapsedSeedSupplier.nextElapsedSeed(), 529702501, ProviderWrapper5.nextSeed(), args, LazyResultProvider.getTotalMemory(), RegistrationResultConsumer.sample(), -529702501);
    }

    /**
     * 调度方法，根据参数返回单例或新的 SsoErrorMapper 实例
     */
    public static Object dispatch(final int first, final int second, final int third, final Object[] args, final int fourth, final int fifth, final int sixth) {
        // Only first, second and sixth feed withSecond, partLow and partHigh; third, fourth and
        // fifth enter the hash and the weighted sums directly.
        int notSixth = ~sixth;
        int notFirst = ~first;
        int firstAndSixth = ~(notSixth | notFirst);
        int withSecond = second | firstAndSixth;
        int notSecond = ~second;
        int partLow = firstAndSixth | ~(notSecond | sixth);
        int partHigh = ~(first | (notSixth | second)) | ~(notSecond | notSixth | notFirst);
        // With the session methods' pair, sixth + second is -2141729726 + 2141729727 = 1. All this
        // arithmetic wraps modulo 2^32.
        int hash = M_2.t(fifth, 68302741, -619979367 * fourth + (sixth + second + third));
        // A result other than 1 returns the singleton. Exactly 1 builds a new SsoErrorMapper.
        if (M_2.g(hash, -118947840,
                fifth * -1175232947 + (fourth * -1380774991 + (third * -96141863
                + (partHigh * 821 + (partLow * -821 + (withSecond * 1642 + (second * -96142684 + (sixth * -96142684 - 56799437))))))),
                -1369505792,
                428933120 * hash + (-1821507584 * fifth + (1615200256 * fourth + (-231342080 * third + (-792646979 * partHigh
                + (792646979 * partLow + (-1585293958 * withSecond + (561304900 * second + (sixth * 561304900 + 382271488))))))))) != 1) {
            return getInstance(args);
        }
        SsoErrorMapper handler = new SsoErrorMapper();
        int state = counterState;
        int xored = state ^ 0x63;
        int carried = (state & 0x63) << 1;
        // Equivalent to (counterState + 99) % 128, and done only on the new-object path.
        sequenceState = (((xored | carried) << 1) - (carried ^ xored)) % 128;
        return handler;
    }
}
