/*
 * Provides BaseUrlIds results through a Dagger Provider and a lazily built SecondaryProvider
 * singleton, both routed through dispatchCall. get calls createResult, which, like the static
 * newResult, passes fixed constants and values from PublicKeyHolder and TickSource into
 * dispatchCall. createProvider does the same with another constant pair. dispatchCall feeds these
 * through M_2 and either builds a new BaseUrlIds or returns the singleton, while the methods step
 * the shared counterState and sequenceState fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SecondaryProvider implements Provider {

    /**
     * counterState and sequenceState are updated in turn; every step adds a constant and takes %
     * 128, so from 0 and 1 they stay in 0..127.
     */
    private static int counterState;
    private static int sequenceState = 1;
    public static int callCount;
    /**
     * Last priority read by getThreadPriority.
     */
    public static int threadPriority;

    @Override
    public Object get() {
        int state = sequenceState;
        int common = state & 0x3b;
        int combined = state ^ 0x3b | common;
        // common + combined equals (state & 0x3b) + (state | 0x3b), which is state + 59; from
        // state 1 this gives 60.
        int next = (common & combined) + (combined | common);
        counterState = next % 128;
        int parity = next % 2;
        // createResult runs before the parity check, so its own state writes happen on both
        // branches.
        final BaseUrlIds result = this.createResult();
        if (parity != 0) {
            int n = 54 / 0;
        }
        int current = sequenceState;
        // (a & b) + (a | b) is a + b, so this stores (sequenceState + 123) % 128, using the
        // sequenceState that createResult left rather than the one read at the top.
        counterState = ((current & 0x7b) + (current | 0x7b)) % 128;
        return result;
    }

    /**
     * 根据参数返回新的 BaseUrlIds 实例或 SecondaryProvider 单例
     */
    public static Object dispatchCall(final int first, final Object[] args, final int second, final int third, final int fourth, final int fifth, final int sixth) {
        int notSixth = ~sixth;
        int notThird = ~third;
        // Only second, third and sixth feed the three bitwise combinations; first, fourth and
        // fifth enter the hash and the weighted sums directly.
        int combinedLow = ~(notSixth | notThird) | second;
        int combinedMid = third | notSixth;
        int combinedHigh = ~(third | second) | (~(notSixth | ~second | notThird) | ~(second | sixth));
        // hash takes fourth, first and the sum second + sixth + fifth, and int overflow wraps
        // throughout.
        int hash = M_2.t(fourth, 189947931, 764943627 * first + (second + sixth + fifth));
        // The branches are the reverse of ClientProvider3.dispatch: any result other than 1 builds
        // a new BaseUrlIds, and exactly 1 returns the singleton.
        if (M_2.g(hash, 995229696,
                fourth * -831392377 + (first * -1861700041 + (fifth * 1860538117
                + (combinedHigh * 517 + (combinedMid * -517 + (combinedLow * 1034 + (sixth * 1860537600 + (second * 1860537600 + 224780607))))))),
                1053163520,
                -626393088 * hash + (-1479278592 * fourth + (-1475084288 * first + (2092695552 * fifth + (-1228335359 * combinedHigh
                + (1228335359 * combinedMid + (1838296578 * combinedLow + (-973936384 * sixth + (second * -973936384 - 801505280))))))))) != 1) {
            return newResultObject(args);
        }
        return getInstance(args);
    }

    /**
     * 返回新的 BaseUrlIds 结果实例
     */
    private static Object newResultObject(final Object[] array) {
        final BaseUrlIds baseUrlIds = new BaseUrlIds();
        int state = counterState;
        // doubled plus negated is 2*(state|0x3b) - (state^0x3b), that is state + 59, and it is
        // stored into sequenceState.
        int doubled = (state ^ 0x3b | state & 0x3b) << 1;
        int negated = -(~state & 0x3b | state & ~0x3b);
        int next = (doubled & negated) + (negated | doubled);
        sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return baseUrlIds;
    }

    /**
     * 获取 SecondaryProvider 单例实例
     */
    private static Object getInstance(final Object[] array) {
        int state = sequenceState;
        int common = state & 0x65;
        int doubled = (state ^ 0x65 | common) << 1;
        int negated = -((state | 0x65) & ~common);
        // (x ^ y) + ((x & y) << 1) adds doubled and negated, which gives state + 101.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        counterState = next % 128;
        int parity = next % 2;
        // The holder's class initialisation creates this instance once, on first access.
        final SecondaryProvider secondaryProvider = SecondaryProviderHolder.instance;
        if (parity != 0) {
            throw null;
        }
        return secondaryProvider;
    }

    /**
     * 创建默认的 BaseUrlIds 实例
     */
    public BaseUrlIds createResult() {
        int state = sequenceState;
        int doubled = (state | 0x6f) << 1;
        int negated = -(state ^ 0x6f);
        // Stores (sequenceState + 111) % 128 before the dispatch call.
        counterState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        Object[] args = new Object[0];
        int priority = PublicKeyHolder.readThreadPriority();
        int elapsed = TickSource.sample();
        // second and sixth are -789911438 and 789911438. They cancel in the hash's sum, leaving
        // fifth, which is the TickSource.sample value.
        final BaseUrlIds result = (BaseUrlIds) dispatchCall(TickSource.getUid(), args, -789911438, priority, PublicKeyHolder.readThreadPriority(), elapsed, 789911438);
        int current = counterState;
        // counterState is read after dispatchCall, whose getInstance path may have rewritten it.
        sequenceState = ((current & 0x27) + (current | 0x27)) % 128;
        return result;
    }

    /**
     * 获取 SecondaryProvider 实例
     */
    public static SecondaryProvider createProvider() {
        Object[] args = new Object[0];
        int cpuTime = TickSource.readElapsedCpuTime();
        int uid = TickSource.getUid();
        // Here second + sixth is 416598611 - 416598610 = 1, so the hash's sum becomes the getUid
        // value plus 1.
        return (SecondaryProvider) dispatchCall(TickSource.getTid(), args, 416598611, cpuTime, TickSource.sample(), uid, -416598610);
    }

    /**
     * 创建新的 BaseUrlIds 实例
     */
    public static BaseUrlIds newResult() {
        Object[] args = new Object[0];
        int priority = PublicKeyHolder.readThreadPriority();
        int elapsed = TickSource.sample();
        // Makes the same dispatch call as createResult but skips its state updates.
        return (BaseUrlIds) dispatchCall(TickSource.getUid(), args, -789911438, priority, PublicKeyHolder.readThreadPriority(), elapsed, 789911438);
    }

    /**
     * 获取线程优先级（带缓存机制）
     */
    public static int getThreadPriority() {
        int count = callCount;
        // The priority is re-read only when the pre-increment count is a multiple of 9406158,
        // including the first call; every other call returns the cached value.
        int remainder = count % 9406158;
        callCount = count + 1;
        if (remainder != 0) {
            return threadPriority;
        }
        threadPriority = Thread.currentThread().getPriority();
        return threadPriority;
    }

    /**
     * 静态内部类懒加载模式
     */
    public static final class SecondaryProviderHolder {
        private static int initState = 1;
        static final SecondaryProvider instance = new SecondaryProvider();
        private static int holderState;

        static {
            int state = initState;
            int common = state & 0x17;
            // Xor plus shifted carry adds 0x17, so from 1 holderState becomes 24.
            holderState = (((state | 0x17) & ~common) + (common << 1)) % 128;
        }
    }
}
