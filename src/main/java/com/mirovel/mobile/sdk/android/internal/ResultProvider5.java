/*
 * Wraps an injected provider so that each get() turns the AuthenticatorManager it supplies into a
 * new ScopeUpdater. The static methods resultFor and wrap, and get() by way of resolveResult, all
 * go through dispatch, which mixes constant keys with values from SeedSource, TickSource and
 * IdProvider to choose what to build. Calls to the instance methods update the shared static
 * counters state and guardState along the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResultProvider5 implements Provider {
    public static int callCounter = 0;
    private static int state = 1;
    public static int cachedMemory = 0;
    /**
     * Read and rewritten by every method except currentMemory and resultFor, always through a %
     * 128 reduction, so with a non-negative input it stays within 0..127.
     */
    private static int guardState = 0;
    private final Provider provider;

    public ResultProvider5(Provider provider) {
        this.provider = provider;
    }

    // Refreshes the cached total memory only once every 5524567 calls.
    public static int currentMemory() {
        int i = callCounter;
        int rem = i % 5524567;
        callCounter = i + 1;
        // The counter is incremented before the test result is used, so the first call (counter 0)
        // reads Runtime and the next 5524566 calls return the cached value. The cast to int
        // truncates totalMemory when it exceeds the int range.
        return rem == 0 ? (cachedMemory = (int) Runtime.getRuntime().totalMemory()) : cachedMemory;
    }

    // Mixes the arguments to choose between building a ScopeUpdater and wrapping a provider.
    public static Object dispatch(int key, int first, int second, int keyComplement, Object[] args, int third, int fourth) {
        // Callers pass key pairs whose sum is 1 (resultFor) or 0 (wrap), so key + keyComplement in
        // the hash below depends only on that pair.
        int andMask = ~(~first | key | keyComplement);
        int orMask = first | (key | keyComplement);
        int mixed = ~(~key | ~keyComplement) | andMask;
        int hash = M_2.t(third, 2033855975, 1512347918 * second + (key + keyComplement + fourth));
        // The branch depends only on whether M_2.g returns 1; any other result takes the
        // provider-wrapping path.
        if (M_2.g(hash, 1740046336,
                third * -357164103 + (second * -818859470 + (fourth * 1848112479
                + (mixed * 46 + (orMask * 46 + (andMask * -92 + (keyComplement * 1848112433 + (key * 1848112433 - 751391395))))))), 1721171968,
                346619904 * hash + (1668939776 * third + (1114898432 * second + (-1921646592 * fourth + (1077932178 * mixed
                + (orMask * 1077932178 + (2139102940 * andMask + (1295388527 * keyComplement + (key * 1295388527 - 26148864))))))))) != 1) {
            return createInstance(args);
        }
        // args[0] must be an AuthenticatorManager here and a Provider in createInstance, or the
        // cast throws ClassCastException.
        AuthenticatorManager authenticatorManager = (AuthenticatorManager) args[0];
        ScopeUpdater scopeUpdater = new ScopeUpdater(authenticatorManager);
        int i = state;
        // The expression equals state + 53, since xor plus twice the and is addition.
        guardState = ((i ^ 53) + ((i & 53) << 1)) % 128;
        return scopeUpdater;
    }

    private static Object createInstance(Object[] args) {
        Provider source = (Provider) args[0];
        ResultProvider5 instance = new ResultProvider5(source);
        int i = guardState;
        // Equals guardState + 81, because twice the or minus the xor is the sum, minus 1.
        int guard = ((i | 82) << 1) - (i ^ 82) - 1;
        state = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return instance;
    }

    @Override // dagger.internal.Provider
    public Object get() {
        int i = guardState;
        int guard = i & 67;
        state = M_2.f(guard, ~(i ^ 67 | guard), 1, 128);
        ScopeUpdater resolveResult = resolveResult();
        int current = state;
        int guard2 = current | 83;
        int shifted = guard2 << 1;
        int negated = -(~(current & 83) & guard2);
        // Equals state + 83, because twice the or minus the xor is the sum.
        guardState = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        return resolveResult;
    }

    public ScopeUpdater resolveResult() {
        int i = guardState + 85;
        state = i % 128;
        if (i % 2 != 0) {
            // The wrapped provider must supply an AuthenticatorManager.
            Object[] objArr = {(AuthenticatorManager) this.provider.get()};
            int seed = SeedSource.readCpuTime();
            int tick = TickSource.tick();
            ScopeUpdater resultFor = (ScopeUpdater) dispatch(-1962147976, seed, TickSource.count(), 1962147977, objArr, TickSource.stamp(), tick);
            int i2 = guardState;
            int guard = i2 & 81;
            int guard2 = guard + ((i2 ^ 81) | guard);
            state = guard2 % 128;
            if (guard2 % 2 == 0) {
                throw null;
            }
            return resultFor;
        }
        Object[] objArr = {(AuthenticatorManager) this.provider.get()};
        int seed = SeedSource.readCpuTime();
        int tick = TickSource.tick();
        ScopeUpdater resultFor = (ScopeUpdater) dispatch(-1962147976, seed, TickSource.count(), 1962147977, objArr, TickSource.stamp(), tick);
        throw null;
    }

    /**
     * Static path with no instance state, so it updates neither counter itself, only what dispatch
     * changes.
     */
    public static ScopeUpdater resultFor(AuthenticatorManager authenticatorManager) {
        Object[] objArr = {authenticatorManager};
        int seed = SeedSource.readCpuTime();
        int tick = TickSource.tick();
        return (ScopeUpdater) dispatch(-1962147976, seed, TickSource.count(), 1962147977, objArr, TickSource.stamp(), tick);
    }

    public static ResultProvider5 wrap(Provider provider) {
        Object[] objArr = {provider};
        int tick = TickSource.tick();
        int tick2 = TickSource.tick();
        // Like resultFor, but uses a different key pair and different mixing inputs, and returns
        // the dispatch result cast to ResultProvider5.
        return (ResultProvider5) dispatch(781593496, tick, TickSource.nextCounter(), -781593496, objArr, IdProvider.mixedValue(), tick2);
    }
}
