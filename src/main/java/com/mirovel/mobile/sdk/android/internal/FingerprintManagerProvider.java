/*
 * Supplies a FingerprintManager for a CookieHolder, either through get() or through the static
 * fingerprintManagerOf; create builds the provider itself. Each path puts the CookieHolder into a
 * one-element array and calls dispatch. dispatch returns cookie.getFingerprintManager() via
 * loadFingerprintManager when M_2.g is not 1, and a new FingerprintManagerProvider when it is.
 * Callers cast the result, so each key pair must select its own branch. The static state and
 * stateTwo are rewritten on each call, and the parity of their sums decides whether a call returns
 * or throws.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.hardware.fingerprint.FingerprintManager;

import androidx.datastore.preferences.protobuf.M_2;

public final class FingerprintManagerProvider implements Provider {

    public static int cachedTotalMemory;
    public static int counter;
    private static int state = 1;
    private static int stateTwo;
    private final CookieHolder source;

    public FingerprintManagerProvider(final CookieHolder ctx) {
        this.source = ctx;
    }

    @Override
    public Object get() {
        final int current = stateTwo;
        final int next = current + 10;
        // ~next + (next << 1) equals next - 1, so mixed is stateTwo + 9. With the initial stateTwo
        // of 0 this is 9, which is odd, so the manager is returned.
        final int mixed = ~next + (next << 1);
        state = mixed % 128;
        if (mixed % 2 == 0) {
            this.fetchFingerprintManager();
            throw null;
        }
        return this.fetchFingerprintManager();
    }

    public FingerprintManager fetchFingerprintManager() {
        final int current = stateTwo;
        // ((c | 3) << 1) - (c ^ 3) equals c + 3. loadFingerprintManager overwrites this with
        // stateTwo + 39 before it is read back below.
        state = (((current | 3) << 1) - (current ^ 3)) % 128;
        final Object[] handlesArray = { this.source };
        final int partition0 = TickSource.nextSeed();
        final int partition1 = TickSource.nextId();
        final int partition2 = TickSource.getTotalMemory();
        FingerprintManager manager = (FingerprintManager) dispatch(RetrofitServiceProvider2.sampledPid(), partition1, handlesArray, 1188697120, partition2, -1188697120, partition0);
        final int after = state;
        final int doubled = (after ^ 23 | after & 23) << 1;
        final int negated = -(~after & 23 | after & ~23);
        // doubled + negated works out to after + 23. From stateTwo 0, after is 39 and sum is 62,
        // which is even, so the manager is returned and stateTwo becomes 62.
        final int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        stateTwo = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return manager;
    }

    private static Object loadFingerprintManager(final Object[] array) {
        final CookieHolder cookie = (CookieHolder) array[0];
        final int current = stateTwo;
        final int shared = current & 39;
        final int merged = -(-(current | 39));
        // Xor plus the shifted and-carry adds shared and merged, giving stateTwo + 39. An even
        // stateTwo makes this odd and skips the division.
        final int sum = (shared ^ merged) + ((merged & shared) << 1);
        state = sum % 128;
        final int parity = sum % 2;
        final FingerprintManager manager = cookie.getFingerprintManager();
        if (parity == 0) {
            // Always throws ArithmeticException on this branch.
            int trap = 70 / 0;
        }
        return manager;
    }

    // Returns the cached total heap size, refreshed once every 8683640 calls.
    public static int readTotalMemory() {
        final int count = counter;
        final int remainder = count % 8683640;
        counter = count + 1;
        return remainder == 0 ? (cachedTotalMemory = (int) Runtime.getRuntime().totalMemory()) : cachedTotalMemory;
    }

    // Returns either a FingerprintManager or a new provider, chosen by an opaque predicate over the keys.
    public static Object dispatch(final int first, final int second, final Object[] ctxArray, final int third, final int fourth, final int fifth, final int sixth) {
        final int notThird = ~third;
        // These masks only feed the coefficient sums of the M_2.g test; ctxArray is not read until
        // a branch is chosen.
        final int leftMask = ~(~fifth | notThird | ~sixth) | ~(fifth | third | sixth);
        final int crossMask = ~(notThird | fifth) | ~(notThird | sixth);
        final int rightMask = ~(sixth | third) | fifth;
        final int mixed = M_2.t(first, 961048624, 1661237432 * fourth + (fifth + third + second));
        if (M_2.g(mixed, 184877056,
                first * 500164112 + (fourth * -1614655000 + (second * -2040814133
                + (rightMask * 595 + (crossMask * -595 + (leftMask * -595 + (third * -2040813538 + (fifth * -2040814728 + 92927091))))))),
                1800994816,
                2020540416 * mixed + (1553989632 * first + (-1559232512 * fourth + (-605159424 * second + (-724679527 * rightMask
                + (724679527 * crossMask + (leftMask * 724679527 + (-1329838950 * third + (119520104 * fifth - 281083904))))))))) != 1) {
            return loadFingerprintManager(ctxArray);
        }
        final CookieHolder holder = (CookieHolder) ctxArray[0];
        final FingerprintManagerProvider fingerprintManagerProvider = new FingerprintManagerProvider(holder);
        final int current = stateTwo;
        final int flipped = current ^ 89;
        final int doubled = -(-((current & 89) << 1));
        // flipped plus doubled equals stateTwo + 89. This updates state but leaves stateTwo
        // unchanged.
        state = ((flipped ^ doubled) + ((doubled & flipped) << 1)) % 128;
        return fingerprintManagerProvider;
    }

    public static FingerprintManager fingerprintManagerOf(final CookieHolder cookieHolder) {
        final Object[] ctxArray = { cookieHolder };
        final int seed = TickSource.nextSeed();
        final int partition = TickSource.nextId();
        final int totalMemory = TickSource.getTotalMemory();
        // Uses the same constant pair as fetchFingerprintManager, so both rely on dispatch
        // returning the manager rather than a provider.
        return (FingerprintManager) dispatch(RetrofitServiceProvider2.sampledPid(), partition, ctxArray, 1188697120, totalMemory, -1188697120, seed);
    }

    public static FingerprintManagerProvider create(final CookieHolder ctx) {
        final Object[] ctxArray = { ctx };
        final int elapsedValue = ErrorResponse3.nextElapsedValue();
        final int partition = TickSource.getUid();
        final int partition2 = TickSource.threadId();
        // The constant pair differs from the manager calls, and the result is cast to
        // FingerprintManagerProvider, so these keys must take the provider branch.
        return (FingerprintManagerProvider) dispatch(TickSource.nextId(), partition, ctxArray, 314377780, partition2, -314377779, elapsedValue);
    }
}
