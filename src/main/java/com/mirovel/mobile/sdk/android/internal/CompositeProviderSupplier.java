/*
 * Uses one static dispatch routine to build either a CompositeProviderSupplier around three
 * providers or an AppTokenFactory from three values packed in an Object array. get delegates to
 * resolveResult, which packs the providers' values and calls dispatch. createFromProviders and
 * createFactory enter dispatch directly with their own arguments. The static state and stateA
 * fields are rewritten on each of these paths and are shared by all instances. nextElapsedRealtime
 * keeps its own call counter and cached process start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

/**
 * Supplies an AppTokenFactory built from an ApiConfig, SessionStore and SignatureData taken from
 * the three wrapped providers, in that order.
 */
public final class CompositeProviderSupplier implements Provider {
    private static int state = 1;
    private static int stateA = 0;
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    public static int callCount = 0;
    public static int cachedElapsedRealtime = 0;

    public CompositeProviderSupplier(final Provider firstProvider, final Provider secondProvider, final Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Reads args strictly as ApiConfig, SessionStore, SignatureData; a value of another type at
     * any index throws ClassCastException before the factory is built.
     */
    private static Object createHolder(Object[] args) {
        ApiConfig apiConfig = (ApiConfig) args[0];
        SessionStore deviceCheck = (SessionStore) args[1];
        SignatureData signatureData = (SignatureData) args[2];
        AppTokenFactory factory = new AppTokenFactory(apiConfig, deviceCheck, signatureData);
        // Derives state from stateA and reduces it by % 128: with stateA 0, doubled is 10, negated
        // is -5, and next is 10 & -5 plus -5 | 10, that is 10 + -5 = 5, so state becomes 5.
        int current = stateA;
        int doubled = (current | 5) << 1;
        int negated = -(current ^ 5);
        int next = (doubled & negated) + (negated | doubled);
        state = next % 128;
        if (next % 2 == 0) {
            int crash = 91 / 0;
        }
        return factory;
    }

    /**
     * Sends -35939319 and 35939319 as the fourth and fifth arguments, unlike the 633231583 and
     * -633231582 pair used by createFactory; the other four values come from TickSource.
     */
    public static CompositeProviderSupplier createFromProviders(Provider first, Provider second, Provider third) {
        Object[] args = {first, second, third};
        int sixth = TickSource.next();
        int thirdKey = TickSource.next();
        int secondKey = TickSource.next();
        return (CompositeProviderSupplier) dispatch(TickSource.next(), secondKey, args, thirdKey, -35939319, 35939319, sixth);
    }

    // Opaque predicate: selects between building the supplier and building the supplied factory.
    public static Object dispatch(int first, int second, Object[] args, int third, int fourth, int fifth, int sixth) {
        // partA, partB and partC are bitwise mixes of fourth, fifth and sixth; together with mixed
        // they feed the sums passed to M_2.g, and the branch depends only on whether that call
        // returns 1.
        int notFourth = ~fourth;
        int notFifth = ~fifth;
        int partA = ~(notFourth | fifth) | ~(notFifth | fourth | sixth);
        int mask = ~sixth | notFifth;
        int partB = ~(notFourth | notFifth) | ~mask;
        int partC = ~(mask | fourth);
        int mixed = M_2.t(first, 2040842291, -1261570137 * second + (fourth + fifth + third));
        if (M_2.g(mixed, 1741225984,
                first * -121732677 + (second * -1046847217 + (third * 1408202841
                + (partC * 338 + (partB * -676 + (partA * -338 + (fifth * 1408203179 + (fourth * 1408203179 - 1033136887))))))),
                838795264,
                2096168960 * mixed + (1629880320 * first + (-1928462336 * second + (742522880 * third + (-1493335646 * partC
                + (-1308296004 * partB + (1493335646 * partA + (-750812765 * fifth + (fourth * -750812765 - 1471086592))))))))) != 1) {
            // Here args holds providers; createHolder instead reads ApiConfig, SessionStore and
            // SignatureData from the same indices, so the branch fixes the layout.
            Provider firstProvider = (Provider) args[0];
            Provider secondProvider = (Provider) args[1];
            Provider thirdProvider = (Provider) args[2];
            CompositeProviderSupplier supplier = new CompositeProviderSupplier(firstProvider, secondProvider, thirdProvider);
            // The or-shift-minus-xor step equals flipped + carry, which is (state + 0x59) % 128:
            // with state 1, flipped is 88, carry is 2 and stateA becomes 90.
            int current = state;
            int flipped = current & ~0x59 | ~current & 0x59;
            int carry = -(-((current & 0x59) << 1));
            stateA = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
            return supplier;
        }
        // Reached when M_2.g returns 1; args must then hold the three built values rather than
        // providers.
        return createHolder(args);
    }

    @Override
    public Object get() {
        // As in dispatch, this works out to stateA = (state + 0x79) % 128, so state 1 gives 122.
        int current = state;
        int flipped = current & ~0x79 | ~current & 0x79;
        int carry = (current & 0x79) << 1;
        stateA = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        // resolveResult reads and rewrites state and stateA itself, so the line below sees the
        // values it left.
        AppTokenFactory factory = resolveResult();
        int after = stateA;
        int low = after & 0x2d;
        state = M_2.f((after ^ 0x2d | low) << 1, ~-((after | 0x2d) & ~low), 1, 128);
        return factory;
    }

    /**
     * Calls get on each provider exactly once per call, in the order first, second, third; a
     * provider yielding the wrong type throws ClassCastException at its cast, before dispatch
     * runs.
     */
    public AppTokenFactory resolveResult() {
        int current = stateA;
        state = M_2.f((current | 0x4a) << 1, current ^ 0x4a, 1, 128);
        Object[] args = new Object[]{
                ((ApiConfig) firstProvider.get()),
                ((SessionStore) secondProvider.get()),
                ((SignatureData) thirdProvider.get())
        };
        int sixth = TickSource.next();
        int third = TickSource.next();
        int second = TickSource.next();
        // Uses the same fixed pair as createFactory, so both routes give dispatch identical
        // constant inputs.
        AppTokenFactory result = (AppTokenFactory) dispatch(TickSource.next(), second, args, third, 633231583, -633231582, sixth);
        int after = stateA;
        state = M_2.f(after & ~0x3f | ~after & 0x3f, ~-(-((after & 0x3f) << 1)), 1, 128);
        return result;
    }

    /**
     * Unlike resolveResult, reads no providers and touches neither state field before or after
     * dispatch.
     */
    public static AppTokenFactory createFactory(ApiConfig apiConfig, SessionStore deviceCheck, SignatureData signatureData) {
        Object[] args = {apiConfig, deviceCheck, signatureData};
        int sixth = TickSource.next();
        int third = TickSource.next();
        int second = TickSource.next();
        return (AppTokenFactory) dispatch(TickSource.next(), second, args, third, 633231583, -633231582, sixth);
    }

    // Refreshes the cached value once every 9461653 calls.
    public static int nextElapsedRealtime() {
        // The remainder is taken before the increment, so the first call (count 0) reads the start
        // time and calls 1 through 9461652 return the cache.
        int next = callCount;
        int modulus = 9461653;
        int rem = next % modulus;
        callCount++;
        if (rem != 0) {
            return cachedElapsedRealtime;
        }

        // The long millisecond value is narrowed to int, so values past Integer.MAX_VALUE wrap.
        cachedElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
        return cachedElapsedRealtime;
    }
}
