/*
 * Supplies the CookieManager that a CookieHolder creates, through an instance's get or the static
 * provideCookieManager, while create builds new providers. All three build a one-element args
 * array holding the holder and pass it to dispatch with integers from TickSource and SaltSource.
 * Dispatch mixes those integers through M_2 and, depending on whether M_2.g returns 1, either
 * wraps the holder in a new provider or asks the holder for a manager. The static fields
 * primaryState and secondaryState are shared by every instance and rewritten on each call, and
 * parity checks on them can end the call with an exception. sampledTotalMemory is separate and
 * uses only its own counter and cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import util.IntMixer;

import java.net.CookieManager;

/**
 * Provides the CookieManager held by a CookieHolder.
 */
public final class CookieManagerProvider implements Provider {
    /**
     * Last value read from Runtime.totalMemory, returned between refreshes.
     */
    public static int cachedTotalMemory;
    private static int secondaryState;
    /**
     * Counts sampledTotalMemory calls and decides when the cache is refreshed.
     */
    public static int sampleCounter;
    private static int primaryState = 1;
    private final CookieHolder holder;

    public CookieManagerProvider(CookieHolder holder) {
        this.holder = holder;
    }

    /**
     * Returns the runtime's total memory, refreshed only once every 7011221 calls.
     */
    public static int sampledTotalMemory() {
        int count = sampleCounter;
        // The remainder is taken before the increment, so the first call (count 0) reads the
        // runtime, and calls 1 through 7011220 return the cached value.
        int remainder = count % 7011221;
        sampleCounter = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    public static CookieManagerProvider create(CookieHolder holder) {
        // The holder travels as element 0, which both branches of dispatch read back by casting.
        Object[] args = {holder};
        int mask = TickSource.next();
        int tweak = TickSource.next();
        int salt = SaltSource.nextMaxThreads();
        return (CookieManagerProvider) dispatch(TickSource.readCpuTime(), salt, 895418105, mask, -895418104, args, tweak);
    }

    /**
     * Either builds a new provider or looks up the cookie manager, depending on the arithmetic check over the
     * selector and offset.
     */
    public static Object dispatch(int seed, int salt, int selector, int mask, int offset, Object[] args, int tweak) {
        // These bitwise terms use only selector, mask and offset, and are used only inside the
        // M_2.g argument below.
        int notOffset = ~offset;
        int termA = ~(notOffset | selector);
        int notSelector = ~selector;
        int notMask = ~mask;
        int termB = ~(notOffset | mask) | termA | ~(notSelector | notMask | offset);
        int notSelectorOrOffset = notSelector | offset;
        int termC = ~(mask | notSelectorOrOffset) | ~(notOffset | notSelector | notMask);
        int termD = ~notSelectorOrOffset | termA;
        int mixed = M_2.t(seed, -604038433, -327997910 * salt + (offset + selector + tweak));
        if (M_2.g(mixed, -35979264,
                seed * 4118089 + (salt * -1022231738 + (tweak * -238134313
                + (termD * 647 + (termC * -1294 + (termB * -1294 + (selector * -238133666 + (offset * -238133666 + 182491156))))))),
                1404239872,
                1302134784 * mixed + (-297271296 * seed + (36700160 * salt + (582483968 * tweak + (-347588399 * termD
                + (695176798 * termC + (termB * 695176798 + (234895570 * selector + (offset * 234895570 - 128974848))))))))) != 1) {
            // Any result other than 1 sends the call to the branch that asks the holder for its
            // manager.
            return cookieManagerOf(args);
        }
        // A result of 1 instead wraps the same holder in a new provider, so callers cast the
        // result to whichever type they expect.
        CookieHolder holder = (CookieHolder) args[0];
        CookieManagerProvider provider = new CookieManagerProvider(holder);
        int state = CookieManagerProvider.primaryState;
        int orMask = state | 0x77;
        int doubled = orMask << 1;
        int negated = -(~(state & 0x77) & orMask);
        // The shared state is updated only after the provider is built and is reduced modulo 128.
        secondaryState = ((doubled & negated) + (negated | doubled)) % 128;
        return provider;
    }

    @Override
    public Object get() {
        secondaryState = (CookieManagerProvider.primaryState + 63) % 128;
        // The manager comes from getCookieManager, which goes through dispatch again rather than
        // reading the holder directly.
        CookieManager manager = getCookieManager();
        int state = CookieManagerProvider.primaryState;
        int toggled = state & ~0x63 | ~state & 0x63;
        int carry = -(-((state & 0x63) << 1));
        int sum = ((toggled | carry) << 1) - (carry ^ toggled);
        secondaryState = sum % 128;
        if (sum % 2 != 0) {
            // Deliberate fault when the parity check fails.
            int trap = 54 / 0;
        }
        return manager;
    }

    public CookieManager getCookieManager() {
        int state = CookieManagerProvider.secondaryState;
        // Updates primaryState from the current secondaryState before dispatching.
        CookieManagerProvider.primaryState = IntMixer.sumMod(state & 0x4a, state | 0x4a, 1, 128);
        Object[] args = {holder};
        int mask = TickSource.next();
        int tweak = TickSource.next();
        int salt = TickSource.next();
        // Uses the same selector and offset pair as provideCookieManager, so both routes build the
        // same kind of dispatch call.
        CookieManager manager = (CookieManager) dispatch(SaltSource.nextMaxThreads(), salt, -1643660340, mask, 1643660340, args, tweak);
        int current = CookieManagerProvider.primaryState;
        int both = current & 5;
        int either = (current | 5) & ~both;
        int carry = -(-(both << 1));
        int sum = ((either | carry) << 1) - (either ^ carry);
        CookieManagerProvider.secondaryState = sum % 128;
        if (sum % 2 != 0) {
            // Deliberate fault when the parity check fails.
            int trap = 46 / 0;
        }
        return manager;
    }

    private static Object cookieManagerOf(Object[] args) {
        CookieHolder holder = (CookieHolder) args[0];
        int state = CookieManagerProvider.secondaryState;
        primaryState = ((state & 0xd) + (state | 0xd)) % 128;
        CookieManager manager = holder.createCookieManager();
        // Dagger's check throws if the holder returns null, so a null manager never reaches the
        // caller.
        Preconditions.checkNotNullFromProvides(manager);
        int current = CookieManagerProvider.secondaryState;
        int sum = (current ^ 0x69) + ((current & 0x69) << 1);
        primaryState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return manager;
    }

    public static CookieManager provideCookieManager(CookieHolder holder) {
        Object[] args = {holder};
        int mask = TickSource.next();
        int tweak = TickSource.next();
        int salt = TickSource.next();
        // Performs the same dispatch call as getCookieManager without an instance and without its
        // state updates and parity check.
        return (CookieManager) dispatch(SaltSource.nextMaxThreads(), salt, -1643660340, mask, 1643660340, args, tweak);
    }
}
