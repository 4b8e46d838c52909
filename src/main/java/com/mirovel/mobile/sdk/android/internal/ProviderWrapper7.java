/*
 * Dagger provider that yields ErrorInterceptor objects built from a delegate that supplies a
 * SettingsProvider. get() calls buildResult(), which collects four values from TickSource and
 * routes the delegate's result through invokeBridge. invokeBridge tests a value computed by M_2.g
 * and either builds an ErrorInterceptor around argC[0] or wraps argC[0] in a new ProviderWrapper7.
 * The static methods wrapDelegate and createResult are other entry points into invokeBridge, each
 * with its own constant pair. stateSeed and stateIndex are static, so every instance shares them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderWrapper7 implements Provider {
    private final Provider delegate;
    public static int callCount;
    public static int threadId;
    private static int stateSeed = 1;
    private static int stateIndex;

    public ProviderWrapper7(final Provider delegate) {
        this.delegate = delegate;
    }

    public ErrorInterceptor buildResult() {
        int state = stateIndex;
        // flipped is state XOR 0x29 written with and/or/not, and carry is the shared bits doubled.
        // The next line adds them without a carry chain, so sum equals state + 41.
        int flipped = state & ~0x29 | ~state & 0x29;
        int carry = (state & 0x29) << 1;
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        stateSeed = sum % 128;
        int parity = sum % 2;
        // The delegate's value is cast to SettingsProvider, so any other type fails here with
        // ClassCastException.
        Object[] args = { (SettingsProvider) delegate.get() };
        int threadCount = TickSource.getThreadCount();
        int requestId = TickSource.nextId();
        int cachedCode = TickSource.getCachedCode();
        int currentThreadId = TickSource.nextThreadId();
        if (parity == 0) {
            // argB and argG are negatives of each other, so their sum adds nothing to the third
            // argument of M_2.t.
            ErrorInterceptor provider = (ErrorInterceptor) invokeBridge(threadCount, 731560703, args, currentThreadId, requestId, cachedCode, -731560703);
            throw new ArithmeticException();
        }
        return (ErrorInterceptor) invokeBridge(threadCount, 731560703, args, currentThreadId, requestId, cachedCode, -731560703);
    }

    @Override
    public Object get() {
        int seed = stateSeed;
        int low = seed & 0x15;
        // -(-x) is x, so mixed is seed | 0x15. Adding low (seed & 0x15) gives seed + 21 before the
        // modulo.
        int mixed = -(-(seed ^ 0x15 | low));
        stateIndex = ((low ^ mixed) + ((mixed & low) << 1)) % 128;
        ErrorInterceptor keyProvider = buildResult();
        int next = stateIndex + 63;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        return keyProvider;
    }

    /**
     * Refreshes on the first call and on every 8578241st call after that, using the Java thread id
     * narrowed to int rather than the Linux tid.
     */
    public static int nextThreadId() {
        int count = callCount;
        int remainder = count % 8578241;
        callCount = count + 1;
        if (remainder == 0) {
            threadId = (int) Thread.currentThread().getId();
        }
        return threadId;
    }

    public static Object invokeBridge(final int argA, final int argB, final Object[] argC, final int argD, final int argE, final int argF, final int argG) {

        final int notB = ~argB;
        final int notG = ~argG;
        final int notA = ~argA;
        // maskC and maskD are built only from argA, argB and argG. They enter the second and
        // fourth arguments of M_2.g, and whether M_2.g returns 1 picks the branch.
        final int maskC = ~(notB | notG | argA) | ~(notB | notA | argG);
        final int maskD = ~(argA | notG) | notB | ~(notA | argG);
        final int encodedVector = M_2.t(argD, -1897213938, 1112421973 * argF + (argB + argG + argE));
        if (M_2.g(encodedVector, 563281920,
                argD * 856652822 + (argF * -1378896031 + (argE * 2010091741
                + (maskD * 980 + (notG * -980 + (maskC * -980 + (argG * 2010090761 + (argB * 2010092721 + 1217064380))))))),
                -1077346304,
                -1657864192 * encodedVector + (892338176 * argD + (-1446510592 * argF + (-89653248 * argE + (1305971684 * maskD
                + (-1305971684 * notG + (maskC * -1305971684 + (-1395624931 * argG + (1216318437 * argB - 781189120))))))))) != 1) {
            // In this branch argC[0] must be a SettingsProvider, and in the other branch a
            // Provider. Callers must pass the kind that matches the branch their inputs select, or
            // the cast throws ClassCastException.
            SettingsProvider settings = (SettingsProvider) argC[0];
            ErrorInterceptor provider = new ErrorInterceptor(settings);
            int state = stateIndex;
            int low = state & 0xb;
            int mixed = (state | 0xb) & ~low;
            int doubled = -(-(low << 1));
            // mixed is state XOR 11 and doubled is twice the shared bits. 2*(m|d) - (m^d) equals m
            // + d, so stateSeed becomes (stateIndex + 11) % 128.
            stateSeed = (((mixed | doubled) << 1) - (mixed ^ doubled)) % 128;
            return provider;
        } else {
            ProviderWrapper7 wrapper = new ProviderWrapper7((Provider) argC[0]);
            int seed = stateSeed;
            int low = seed & 0x3d;
            int mixed = (seed | 0x3d) & ~low;
            int doubled = low << 1;
            // (m & d) + (m | d) equals m + d, so stateIndex becomes (stateSeed + 61) % 128.
            stateIndex = ((mixed & doubled) + (mixed | doubled)) % 128;
            return wrapper;
        }
    }

    /**
     * The result is cast to ProviderWrapper7. Inputs that make invokeBridge take the
     * ErrorInterceptor branch would throw ClassCastException here.
     */
    public static ProviderWrapper7 wrapDelegate(final Provider provider) {
        Object[] args = { provider };
        int requestId = TickSource.nextId();
        int freeMemory = KeyIndexProvider.getFreeMemory();
        int elapsedRealtime = TickSource.readElapsedRealtime();
        return (ProviderWrapper7) invokeBridge(requestId, 1487512693, args, TickSource.currentUid(), freeMemory, elapsedRealtime, -1487512692);
    }

    /**
     * Uses the same constant pair as buildResult and casts the result to ErrorInterceptor.
     */
    public static ErrorInterceptor createResult(final SettingsProvider provider) {
        Object[] args = { provider };
        int threadCount = TickSource.getThreadCount();
        int requestId = TickSource.nextId();
        int cachedCode = TickSource.getCachedCode();
        ErrorInterceptor result = (ErrorInterceptor) invokeBridge(threadCount, 731560703, args, TickSource.nextThreadId(), requestId, cachedCode, -731560703);
        return result;
    }
}
