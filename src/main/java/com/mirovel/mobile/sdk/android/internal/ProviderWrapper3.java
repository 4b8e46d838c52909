/*
 * Dagger Provider that holds a delegate provider and yields ResultChecker instances, with every
 * construction going through dispatch. dispatch mixes its ints through M_2 calls and, depending on
 * whether M_2.g returns 1, either wraps args[0] in a new ProviderWrapper3 or builds a
 * ResultChecker from args[0]. wrap and createFor pass different constant pairs and cast the result
 * to the type each expects. provide asks the delegate for a SessionUserManager on every call and
 * takes the same route as createFor.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderWrapper3 implements Provider {
    public static int counter;
    private static int state;
    public static int startUptime;
    private static int stateSeed = 1;
    private final Provider delegate;

    public ProviderWrapper3(Provider provider) {
        this.delegate = provider;
    }

    // Either wraps a provider or builds a ResultChecker, depending on the mixed arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, Object[] args, int i4, int i5) {
        // i6..i9 are bitwise mixes of i, i1 and i5 that feed the weighted sum passed to M_2.g.
        int i6 = i5 | i1;
        int i7 = ~i5;
        int i8 = ~(~i1 | i5) | ~(i7 | i | i1);
        int i9 = ~(i1 | i7) | i;
        int mixed = M_2.t(i4, 1026174006, 2127773517 * i2 + (i5 + i + i3));
        if (M_2.g(mixed, 287244288,
                i4 * 664464834 + (i2 * 1708896471 + (i3 * 21309107
                + (i9 * 947 + (i8 * -947 + (i6 * 947 + (i * 21308160 + (i5 * 21308160 + 1622758390))))))), 966983680,
                1105526784 * mixed + (-1434976256 * i4 + (367263744 * i2 + (-2089549824 * i3 + (-1605095679 * i9
                + (1605095679 * i8 + (i6 * -1605095679 + (-484454144 * i + (i5 * -484454144 + 743702528))))))))) != 1) {
            return createInstance(args);
        }
        // On this path args[0] must be a Provider; on the other it must be a SessionUserManager,
        // or the cast throws ClassCastException.
        Provider provider = (Provider) args[0];
        ProviderWrapper3 providerWrapper3 = new ProviderWrapper3(provider);
        stateSeed = (state + 43) % 128;
        return providerWrapper3;
    }

    public static int getStartUptime() {
        // Rereads the process start uptime only when the counter is a multiple of 7479804, so the
        // first call reads it; the long millisecond value is truncated to int.
        int current = counter;
        int i = current % 7479804;
        counter = current + 1;
        if (i != 0) {
            return startUptime;
        }
        return startUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    public static ProviderWrapper3 wrap(final Provider provider) {
        Object[] os = {provider};
        int i = TickSource.current();
        int i1 = TickSource.current();
        // The first and last constants sum to 1 here, while createFor and provide pass a pair that
        // sums to 0.
        return (ProviderWrapper3) dispatch(-1754768505, i, TickSource.current(), i1, os, TickSource.current(), 1754768506);
    }

    private static Object createInstance(Object[] args) {
        SessionUserManager sessionUserManager = (SessionUserManager) args[0];
        ResultChecker resultChecker = new ResultChecker(sessionUserManager);
        int i = stateSeed + 13;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return resultChecker;
    }

    @Override
    public Object get() {
        // i1 equals (current | 13) << 1 and (i1 & i2) + (i1 | i2) equals i1 + i2, so i3 =
        // 2*(current | 13) - (current ^ 13). With current 0 this gives 26 - 13 = 13.
        int current = state;
        int i = current ^ 0xd;
        int i1 = (current & 0xd | i) << 1;
        int i2 = -i;
        int i3 = (i1 & i2) + (i1 | i2);
        stateSeed = i3 % 128;
        if (i3 % 2 == 0) {
            provide();
            throw null;
        }
        return provide();
    }

    public ResultChecker provide() {
        int seed = stateSeed;
        state = M_2.f(seed & ~0x23 | ~seed & 0x23, ~((seed & 0x23) << 1), 1, 128);
        // The delegate is queried on every call, so each ResultChecker gets whatever instance the
        // delegate returns at that moment.
        Object[] os = {(SessionUserManager) this.delegate.get()};
        int i = TickSource.current();
        int i1 = TickSource.current();
        ResultChecker resultChecker = (ResultChecker) dispatch(-352557090, i, TickSource.current(), i1, os, ErrorBodyConverter.getElapsedCpuTime(), 352557090);
        int i2 = stateSeed + 103;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return resultChecker;
    }

    /**
     * Same route as provide, but without touching state or stateSeed.
     */
    public static ResultChecker createFor(final SessionUserManager sessionUserManager) {
        Object[] os = {sessionUserManager};
        int i = TickSource.current();
        int i1 = TickSource.current();
        return (ResultChecker) dispatch(-352557090, i, TickSource.current(), i1, os, ErrorBodyConverter.getElapsedCpuTime(), 352557090);
    }
}
