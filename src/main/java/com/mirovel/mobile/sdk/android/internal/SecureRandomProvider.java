/*
 * Supplies a SecureRandom from a RandomModule as a Dagger-style Provider, and creates such
 * providers through the same entry point. dispatch mixes its integer arguments through M_2. Unless
 * M_2.g returns 1, it asks the module in renderingContext[0] for a SecureRandom, checked non-null;
 * when it returns 1, it wraps that module in a new provider. generateRandom, createSecureRandom
 * and newInstance all call dispatch with a one-element array holding the module and cast the
 * result to the type they expect.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import androidx.datastore.preferences.protobuf.M_2;

import java.security.SecureRandom;

public final class SecureRandomProvider implements Provider {

    /**
     * Module that produces the SecureRandom on each get.
     */
    private final RandomModule client;

    public SecureRandomProvider(RandomModule client) {
        this.client = client;
    }

    public static int threadCheckCount;
    private static int counterA = 1;
    private static int counterB;
    public static int cachedActiveThreadCount;

    public static int getActiveThreadCount() {
        // Count 0 passes this test, so the first call reads Thread.activeCount() and then once
        // every 8107575 calls after that.
        if (threadCheckCount++ % 8107575 == 0) {
            cachedActiveThreadCount = Thread.activeCount();
        }
        return cachedActiveThreadCount;
    }

    // Depending on the mixed arguments either creates a provider or produces a SecureRandom.
    public static Object dispatch(int flags, int viewFlags, int visibility, int touchSlop, int top, int size, Object[] renderingContext) {
        int notSize = ~size;
        int maskA = ~(notSize | touchSlop);
        int notTouchSlop = ~touchSlop;
        int maskB = ~(notTouchSlop | size);
        int maskC = ~(~viewFlags | notTouchSlop) | maskB;
        int maskD = ~(viewFlags | notSize) | (maskB | maskA);
        // Combines top, visibility, touchSlop, size and flags into the seed for the test below.
        int mixed = M_2.t(top, 1787681333, -168536539 * visibility + (touchSlop + size + flags));
        if (M_2.g(mixed, -2030960640,
                top * 30625011 + (visibility * 1252505731 + (flags * -925913209
                + (maskD * 432 + (maskC * 432 + (maskA * -864 + (size * -925912777 + (touchSlop * -925914073 + 175428941))))))),
                899809280,
                1778253824 * mixed + (216268800 * top + (1604583424 * visibility + (366215168 * flags + (-1289454384 * maskD
                + (maskC * -1289454384 + (-1716058528 * maskA + (-923239215 * size + (-1349843359 * touchSlop + 1460535296)))))))))
                != 1) {
            // Any result other than 1 yields a SecureRandom; the caller's cast must match the
            // branch taken, or a ClassCastException follows.
            return provideRandom(renderingContext);
        }
        // Element 0 must be a RandomModule, or this cast fails.
        RandomModule client = (RandomModule) renderingContext[0];
        SecureRandomProvider provider = new SecureRandomProvider(client);
        int current = counterB;
        counterA = (((current | 0x35) << 1) - (current ^ 0x35)) % 128;
        return provider;
    }

    private static Object provideRandom(Object[] args) {
        RandomModule client = (RandomModule) args[0];
        int current = counterA;
        int masked = current & 0x6b;
        int combined = current ^ 0x6b | masked;
        int next = (masked ^ combined) + ((combined & masked) << 1);
        counterB = next % 128;
        int parity = next % 2;
        SecureRandom random = client.provideSecureRandom();
        // Dagger's check rejects a null from the module before it is returned.
        Preconditions.checkNotNullFromProvides(random);
        if (parity != 0) {
            throw null;
        }
        return random;
    }

    @Override
    public Object get() {
        int next = counterB + 81;
        counterA = next % 128;
        if (next % 2 == 0) {
            this.generateRandom();
            throw null;
        }
        Object result = this.generateRandom();
        System.identityHashCode(this);
        CallableRequest.getCachedPriority();
        return result;
    }

    public SecureRandom generateRandom() {
        int current = counterA;
        int masked = current & 0x55;
        int combined = -(-(current ^ 0x55 | masked));
        counterB = ((masked & combined) + (combined | masked)) % 128;

        Object[] args = new Object[1];
        args[0] = this.client;

        int snapshot = TickSource.sample();
        // Uses the same argument pattern as createSecureRandom: the current uptime, the tick
        // sample, the pid and CPU time, with touchSlop and size set to 698477542 and -698477542.
        SecureRandom random = (SecureRandom) dispatch(UptimeFilter.getCachedUptime(), snapshot, ProviderFactory4.getPid(), 698477542, SessionFactory.getElapsedCpuTime(), -698477542, args);

        int latest = counterB;
        int low = latest & 0x39;
        int shifted = (latest ^ 0x39 | low) << 1;
        int negated = -((latest | 0x39) & ~low);
        int sum = (shifted & negated) + (negated | shifted);
        counterA = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return random;
    }

    public static SecureRandom createSecureRandom(RandomModule client)
    {
        Object[] args = new Object[1];
        args[0] = client;

        int snapshot = TickSource.sample();
        return (SecureRandom) dispatch(UptimeFilter.getCachedUptime(), snapshot, ProviderFactory4.getPid(), 698477542, SessionFactory.getElapsedCpuTime(), -698477542, args);
    }

    public static SecureRandomProvider newInstance(RandomModule client)
    {
        Object[] args = new Object[1];
        args[0] = client;

        int uid = CookieManagerSupplier.getCachedUid();
        // touchSlop and size here are 69691492 and -69691491, and the result is cast to
        // SecureRandomProvider, so this path relies on dispatch taking the provider branch.
        return (SecureRandomProvider) dispatch(MemoryStats.getTotalMemory(), uid, ProviderFactory4.getPid(), 69691492, CallableRequest.getCachedPriority(), -69691491, args);
    }

}
