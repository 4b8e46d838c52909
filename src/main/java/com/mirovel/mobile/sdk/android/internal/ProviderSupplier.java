/*
 * Uses one static dispatch routine to build either a ProviderSupplier around one provider or a
 * ClockSource5 from an AuthTokenStore. get delegates to obtainResult, which reads the wrapped
 * provider once and passes the store to dispatch in a one-element array. createFromProvider and
 * createResult enter dispatch directly with their own argument. Static state and scratch fields
 * are rewritten on these paths and shared by all instances. getThreadId caches the current thread
 * id behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Supplies a ClockSource5 built from the AuthTokenStore of the wrapped provider;
 * construction always goes through dispatch.
 */
public final class ProviderSupplier implements Provider {
    public static int cachedThreadId = 0;
    public static int callCount = 0;
    private static int state = 1;
    private static int scratch = 0;
    private final Provider provider;

    public ProviderSupplier(final Provider provider) {
        this.provider = provider;
    }

    /**
     * args[0] must be an AuthTokenStore; any other type throws ClassCastException before
     * ClockSource5 is built.
     */
    private static Object createHolder(Object[] args) {
        AuthTokenStore store = (AuthTokenStore) args[0];
        ClockSource5 interceptor = new ClockSource5(store);
        // mixed equals state | 0x41 and next equals low + mixed, that is state + 0x41: with state
        // 1, low is 1, mixed is 65 and next is 66.
        int current = state;
        int low = current & 0x41;
        int mixed = -(-(current ^ 0x41 | low));
        int next = ((low | mixed) << 1) - (mixed ^ low);
        scratch = next % 128;
        if (next % 2 != 0) {
            int crash = 25 / 0;
        }
        return interceptor;
    }

    // Refreshes the cached value once every 7566219 calls.
    public static int getThreadId() {
        // The remainder uses the count before the increment, so the first call reads the thread id
        // and later calls may return the id of whichever thread made that first call.
        int prior = 7566219;
        int value = callCount;
        int remainder = value % prior;
        callCount++;
        if (remainder != 0) {
            return cachedThreadId;
        }
        // Thread ids are longs and are narrowed to int here.
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }

    // Opaque predicate: selects between building the supplier and building the supplied interceptor.
    public static Object dispatch(int selector, Object[] args, int first, int second, int third, int fourth, int fifth) {
        // combined, partA and partB are bitwise mixes of selector, fourth and fifth that feed the
        // sums given to M_2.g.
        int notSelector = ~selector;
        int combined = fourth | fifth | notSelector;
        int notFourth = ~fourth;
        int mask = ~fifth | notSelector;
        int partA = ~mask | notFourth;
        int partB = ~(fifth | (notFourth | notSelector)) | ~(mask | fourth);
        int mixed = M_2.t(third, -167119771, 2053704882 * first + (selector + fourth + second));
        if (M_2.g(mixed, 1163984896,
                third * -1784727723 + (first * 927583762 + (second * -1228230607
                + (partB * 86 + (partA * 86 + (combined * -86 + (fourth * -1228230521 + (selector * -1228230693 - 288632672))))))),
                992935936,
                1278279680 * mixed + (-1639972864 * third + (511705088 * first + (-1589641216 * second + (-1203980746 * partB
                + (partA * -1203980746 + (1203980746 * combined + (1501345335 * fourth + (-385660469 * selector - 1543503872))))))))) != 1) {
            // Taken when M_2.g does not return 1; args[0] is then read as an AuthTokenStore,
            // whereas the path below reads the same slot as a Provider.
            return createHolder(args);
        }
        Provider injectedProvider = (Provider) args[0];
        ProviderSupplier supplier = new ProviderSupplier(injectedProvider);
        // low ^ high plus twice high & low equals scratch + 0x2f, so scratch 0 gives state 47.
        int current = scratch;
        int low = current & 0x2f;
        int high = current | 0x2f;
        state = ((low ^ high) + ((high & low) << 1)) % 128;
        return supplier;
    }

    @Override
    public Object get() {
        int current = state;
        scratch = M_2.f((current ^ 0x6d | current & 0x6d) << 1, ~-(~current & 0x6d | current & ~0x6d), 1, 128);
        ClockSource5 interceptor = obtainResult();
        // Overwrites the state that obtainResult left with scratch + 75, reduced by % 128.
        state = (scratch + 75) % 128;
        return interceptor;
    }

    public ClockSource5 obtainResult() {
        int current = state;
        // next equals state + 0x29, so state 1 gives scratch 42 and parity 0, leading to the final
        // return.
        int next = ((current | 0x29) << 1) - (~current & 0x29 | current & ~0x29);
        scratch = next % 128;
        int parity = next % 2;
        Object[] args = {(AuthTokenStore) provider.get()};
        // The TickSource readings are taken in the order fifth, second, first, third, and the same
        // four values are passed on either path.
        int fifth = TickSource.next();
        int second = TickSource.next();
        int first = TickSource.next();
        int third = TickSource.next();
        if (parity != 0) {
            ClockSource5 interceptor = (ClockSource5) dispatch(1239191225, args, first, second, third, -1239191225, fifth);
            throw null;
        }
        return (ClockSource5) dispatch(1239191225, args, first, second, third, -1239191225, fifth);
    }

    /**
     * Pairs selector -361053234 with fourth 361053235, while createResult and obtainResult use
     * 1239191225 with -1239191225.
     */
    public static ProviderSupplier createFromProvider(Provider injectedProvider) {
        Object[] args = {injectedProvider};
        int fifth = TickSource.next();
        int second = TickSource.next();
        return (ProviderSupplier) dispatch(-361053234, args, TickSource.next(), second, TickSource.next(), 361053235, fifth);
    }

    /**
     * Like obtainResult, but reads no provider and updates neither static field.
     */
    public static ClockSource5 createResult(AuthTokenStore store) {
        Object[] args = {store};
        int fifth = TickSource.next();
        int second = TickSource.next();
        return (ClockSource5) dispatch(1239191225, args, TickSource.next(), second, TickSource.next(), -1239191225, fifth);
    }
}
