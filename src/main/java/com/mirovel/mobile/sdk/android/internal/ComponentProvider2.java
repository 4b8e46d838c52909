/*
 * Supplies Component instances for a Dagger-style graph. get calls createComponent, which asks
 * each of the five held providers for one value, puts the values in an array in constructor order
 * and passes it to pathFactory. pathFactory works out a choice from its integer arguments and
 * builds either a ComponentProvider2 from five providers or a Component from five dependencies.
 * create, createComponent and createFromDependencies all share this routing method. The static
 * stateA and stateB values are shared by every instance and reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentProvider2 implements Provider {

    public static int callCount;
    private static int stateA = 0;
    public static int cachedCpuTime;
    private static int stateB = 1;
    /**
     * These are positional inputs. elapsedRealtime casts slot 0 to ObservableRequester and so on
     * through slot 4 to ErrorMapper9, so each provider must yield the matching type or the cast
     * fails with ClassCastException.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;

    public ComponentProvider2(final Provider first, final Provider second, final Provider third, final Provider fourth, final Provider fifth) {
        firstProvider = first;
        secondProvider = second;
        thirdProvider = third;
        fourthProvider = fourth;
        fifthProvider = fifth;
    }

    private static Object addressRoute(Object[] os) {
        ComponentProvider2 ComponentProvider2 = new ComponentProvider2((Provider) os[0], (Provider) os[1], (Provider) os[2], (Provider) os[3], (Provider) os[4]);
        int i = stateA + 91;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 99 / 0;
        }
        return ComponentProvider2;
    }

    private static Object elapsedRealtime(Object[] os) {
        ObservableRequester authConfig = (ObservableRequester) os[0];
        TokenStore tokenStore = (TokenStore) os[1];
        SessionAuthenticator pinHandler = (SessionAuthenticator) os[2];
        ConfigRepository configRepository = (ConfigRepository) os[3];
        ErrorMapper9 deviceInfo = (ErrorMapper9) os[4];
        Component component = new Component(authConfig, tokenStore, pinHandler, configRepository, deviceInfo);
        int i = stateB + 16;
        // ~i + (i << 1) equals i - 1, so with stateB at 1, i is 17 and stateA becomes 16.
        int i2 = ~i + (i << 1);
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return component;
    }

    // Picks the factory to run from the mixed integer arguments.
    public static Object pathFactory(int i, int i2, int i3, int i4, Object[] os, int i5, int i6) {
        int mixA = ~(i4 | i3) | i5;
        int mixB = ~(~i3 | i4) | i5;
        int mixC = ~i5 | i4;
        // The constant pair each caller passes sums to a small fixed value. create passes
        // -1999324986 and 1999324986, which cancel, and createComponent passes -1521066851 and
        // 1521066852, which add 1. The sum in parentheses is therefore i or i + 1.
        int mixed = M_2.t(i6, -634449194, 440753341 * i2 + (i5 + i4 + i));
        // A result of exactly 1 selects elapsedRealtime, and any other value selects addressRoute.
        // Each caller casts the return to the type it expects, so the other choice surfaces as a
        // ClassCastException at the caller.
        if (M_2.g(mixed, 1390542848,
                i6 * 448958498 + (i2 * -770690073 + (i * 892200819
                + (mixC * 717 + (mixB * -717 + (mixA * -717 + (i4 * 892200102 + (i5 * 892202253 + 1676176333))))))),
                -1042677760,
                353763328 * mixed + (-180879360 * i6 + (780402688 * i2 + (181665792 * i + (1603099839 * mixC
                + (-1603099839 * mixB + (mixA * -1603099839 + (-1421434046 * i4 + (-907101825 * i5 + 1075183616)))))))))
                != 1) {
            return addressRoute(os);
        }
        return elapsedRealtime(os);
    }

    @Override
    public Object get() {
        int i = stateB;
        int i2 = (i & -56) | ((~i) & 55);
        int i3 = -(-((i & 55) << 1));
        stateA = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
        Component createComponent = createComponent();
        // (x & 123) + (x | 123) equals x + 123, so a stateB of 1 gives 124.
        int i4 = (stateB & 123) + (stateB | 123);
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return createComponent;
    }

    public Component createComponent() {
        int i = stateB;
        int i2 = i & 57;
        int i3 = ((i ^ 57) | i2) & (~i2);
        int i4 = -(-((i2 & 57) << 1));
        stateA = (((i3 | i4) << 1) - (i3 ^ i4)) % 128;
        // Each call gets a value from every provider, so whether dependencies are shared or new
        // depends on how those providers are scoped.
        Object[] os = {firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get()};
        int i5 = ProcessInfo2.getCpuTime();
        Component component = (Component) pathFactory(TickSource.getStartRequestedTime(), TickSource.getThreadPriority(), i5, -1521066851, os, 1521066852, ObjectFactory.sampleProcessId());
        int i6 = stateB;
        int i7 = i6 & 17;
        stateA = (i7 + ((i6 ^ 17) | i7)) % 128;
        return component;
    }

    /**
     * The process CPU time is read only when callCount is a multiple of 6742464. Count 0 reads it,
     * the next 6742463 calls return cachedCpuTime, and count 6742464 reads it again.
     */
    public static int elapsedCpuTime() {
        int remainder = callCount % 6742464;
        callCount++;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    public static ComponentProvider2 create(final Provider first, final Provider second, final Provider third, final Provider fourth, final Provider fifth) {
        Object[] os = {first, second, third, fourth, fifth};
        int i = TickSource.currentThreadId();
        return (ComponentProvider2) pathFactory(TickSource.getTotalMemory(), TickSource.getStartRequestedTime(), i, -1999324986, os, 1999324986, TickSource.getThreadPriority());
    }

    /**
     * This uses the same constant pair as createComponent, so it takes the same route but with
     * caller-supplied dependencies instead of provider output.
     */
    public static Component createFromDependencies(final ObservableRequester authConfig, final TokenStore tokenStore, final SessionAuthenticator pinHandler, final ConfigRepository configRepository, final ErrorMapper9 deviceInfo) {
        Object[] os = {authConfig, tokenStore, pinHandler, configRepository, deviceInfo};
        int i = ProcessInfo2.getCpuTime();
        return (Component) pathFactory(TickSource.getStartRequestedTime(), TickSource.getThreadPriority(), i, -1521066851, os, 1521066852, ObjectFactory.sampleProcessId());
    }
}
