/*
 * Supplies ErrorTranslator objects and a shared SessionProvider9 singleton as a Dagger Provider.
 * Each entry point sends TickSource seeds and fixed constants to dispatch, whose M_2-derived key
 * chooses between a new ErrorTranslator and the ProviderHolder singleton. flowSeed and flowState
 * are updated modulo 128 along the way, and getUptimeMillis caches the uptime clock.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider9 implements Provider {
    private static int flowSeed = 1;
    /**
     * callCount counts getUptimeMillis calls, and uptimeMillis holds the value last read.
     */
    public static int callCount;
    public static int uptimeMillis;
    private static int flowState;

    /**
     * Passes dispatch the same constants as getSession, and the result is cast to ErrorTranslator.
     */
    public static ErrorTranslator createSession() {
        Object[] args = new Object[0];
        int kappa = TickSource.seed();
        int i = TickSource.seed();
        return (ErrorTranslator) dispatch(args, -1085421460, TickSource.seed(), 1085421461, i, kappa, TickSource.seed());
    }

    // Picks the operation to run from a key mixed out of the arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2, int i3, int i4, int i5) {
        // Only a g of 1 builds an ErrorTranslator; any other value returns the ProviderHolder
        // singleton.
        int i6 = ~i;
        int i7 = ~i4;
        int i8 = ~(~i2 | i);
        int i9 = ~(i6 | i7) | i8 | ~(i | i4);
        int i10 = ~(i4 | i2) | ~(i6 | i2);
        int i11 = i7 | i8;
        int t = M_2.t(i5, 2090109681, 793188503 * i1 + (i2 + i + i3));
        if (M_2.g(t, 1214709760,
                i5 * -2047638435 + (i1 * -1551828341 + (i3 * 1389926445
                + (i11 * 573 + (i10 * -1146 + (i9 * 573 + (i * 1389927018 + (i2 * 1389925299 - 652765764))))))),
                445972480,
                -1956446208 * t + (1166540800 * i5 + (1186463744 * i1 + (-838336512 * i3 + (-838022063 * i11
                + (1676044126 * i10 + (i9 * -838022063 + (-1676358574 * i + (837707615 * i2 + 1286602752))))))))) != 1) {
            return holderInstance(args);
        }
        return newErrorTranslator(args);
    }

    /**
     * These constants must lead dispatch to the singleton branch, given the cast.
     */
    public static SessionProvider9 getProvider() {
        Object[] args = new Object[0];
        int xi = TickSource.seed();
        int i = TickSource.seed();
        return (SessionProvider9) dispatch(args, -1230364742, TickSource.seed(), 1230364742, i, xi, TickSource.seed());
    }

    /**
     * Raises flowState to flowSeed + 59, delegates to getSession, then sets flowState from
     * flowSeed + 72.
     */
    @Override
    public Object get() {
        int seed = SessionProvider9.flowSeed;
        flowState = ((seed & ~0x3b | ~seed & 0x3b) + ((seed & 0x3b) << 1)) % 128;
        ErrorTranslator translator = getSession();
        int i = SessionProvider9.flowSeed + 72;
        // ~i + 2i equals i - 1, so flowState becomes flowSeed + 71. Example: flowSeed 1 gives 72.
        int i1 = ~i + (i << 1);
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 95 / 0;
        }
        return translator;
    }

    public ErrorTranslator getSession() {
        int seed = SessionProvider9.flowSeed;
        int i = seed & 0x19;
        int i1 = seed ^ 0x19 | i;
        // (seed & 0x19) + (seed | 0x19) equals seed + 25. Example: flowSeed 1 gives 26, which is
        // even, so the second return runs.
        int i2 = (i & i1) + (i1 | i);
        flowState = i2 % 128;
        int i3 = i2 % 2;
        Object[] args = new Object[0];
        int kappa = TickSource.seed();
        int i4 = TickSource.seed();
        int mu = TickSource.seed();
        int nu = TickSource.seed();
        if (i3 != 0) {
            ErrorTranslator translator = (ErrorTranslator) dispatch(args, -1085421460, mu, 1085421461, i4, kappa, nu);
            int i5 = 6 / 0;
            return translator;
        }
        return (ErrorTranslator) dispatch(args, -1085421460, mu, 1085421461, i4, kappa, nu);
    }

    private static Object newErrorTranslator(Object[] args) {
        ErrorTranslator translator = new ErrorTranslator();
        // Example: flowSeed 1 gives 70, which is even, so the new translator is returned.
        int i = flowSeed + 69;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return translator;
    }

    private static Object holderInstance(Object[] args) {
        int i = flowState;
        SessionProvider9.flowSeed = M_2.v((i | 0x5a) << 1, i ^ 0x5a, -1, 128);
        SessionProvider9 instance = ProviderHolder.INSTANCE;
        int seed = SessionProvider9.flowSeed;
        int i1 = seed & 0x67;
        int i2 = -(-(seed | 0x67));
        // (i1 & i2) + (i2 | i1) equals (seed & 0x67) + (seed | 0x67), which is seed + 103.
        int i3 = (i1 & i2) + (i2 | i1);
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 47 / 0;
        }
        return instance;
    }

    /**
     * Reads the clock only when the pre-increment count is divisible by 8720478; other calls
     * return the cached int.
     */
    public static int getUptimeMillis() {
        int i = callCount;
        int i1 = i % 8720478;
        callCount = i + 1;
        if (i1 != 0) {
            return uptimeMillis;
        }
        return uptimeMillis = (int) SystemClock.uptimeMillis();
    }

    /**
     * Lazy holder that creates the singleton once, under the JVM's class initialization lock.
     */
    public static final class ProviderHolder {
        private static int flowState;
        static final SessionProvider9 INSTANCE;
        private static int flowSeed;

        static {
            flowSeed = 1;
            INSTANCE = new SessionProvider9();
            int state = ProviderHolder.flowState;
            // Simplifies to state + 49; with state 0 this gives 49, so flowSeed becomes 49.
            int i = (state & ~0x31 | ~state & 0x31) - ~((state & 0x31) << 1) - 1;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }
}
