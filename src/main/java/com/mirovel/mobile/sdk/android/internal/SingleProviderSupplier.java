/*
 * Uses one static dispatch routine to build either a SingleProviderSupplier around one provider or
 * an AesCipher from a SessionStore. get delegates to resolveResult, which reads the provider,
 * wraps the SessionStore in a one-element array and calls dispatch. createCryptor and
 * createWrapper enter dispatch directly with their own argument. The static state and scratch
 * fields are rewritten on these paths and shared by all instances. nextElapsedRealtime caches the
 * process start time behind its own call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Supplies a new AesCipher on every get(), built from the SessionStore of the wrapped provider.
 */
public final class SingleProviderSupplier implements Provider {
    private static int scratch = 0;
    private final Provider provider;
    private static int state = 1;
    public static int callCount = 0;
    public static int cachedElapsedRealtime = 0;

    public SingleProviderSupplier(final Provider provider) {
        this.provider = provider;
    }

    /**
     * args[0] must be a SessionStore; any other type throws ClassCastException before the cipher
     * is built.
     */
    private static Object createHolder(Object[] args) {
        SessionStore check = (SessionStore) args[0];
        AesCipher result = new AesCipher(check);
        // With state 1, next is 122, so scratch becomes 122 and the even case returns the cipher.
        int next = state + 121;
        scratch = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Opaque predicate: selects between building the cryptor and building the supplier.
    public static Object dispatch(int first, int second, Object[] args, int third, int fourth, int fifth, int sixth) {
        // partA to partD are bitwise mixes of second, fourth and sixth that feed the sums given to
        // M_2.g.
        int notFourth = ~fourth;
        int partA = ~(notFourth | second);
        int notSecond = ~second;
        int partB = ~(~sixth | second);
        int partC = ~(notSecond | fourth) | partB;
        int partD = partB | ~(notFourth | notSecond);
        int mixed = M_2.t(first, -263306238, -1232316077 * fifth + (second + fourth + third));
        if (M_2.g(mixed, 1719271424,
                first * -1095616598 + (fifth * 1526207759 + (third * -2046307883
                + (partD * 556 + (partC * -556 + (partA * 1112 + (fourth * -2046308995 + (second * -2046307327 - 1888090795))))))),
                2111700992,
                1334968320 * mixed + (1514668032 * first + (1319895040 * fifth + (1696858112 * third + (-1765973124 * partD
                + (1765973124 * partC + (763021048 * partA + (933837065 * fourth + (-69115011 * second - 1785593856))))))))) != 1) {
            // Taken when M_2.g does not return 1; args[0] is then a SessionStore.
            return createHolder(args);
        }
        // In this branch args[0] is a Provider; createHolder reads the same slot as a SessionStore.
        Provider input = (Provider) args[0];
        SingleProviderSupplier supplier = new SingleProviderSupplier(input);
        int current = scratch;
        state = M_2.v((current | 0x5e) << 1, current ^ 0x5e, -1, 128);
        return supplier;
    }

    @Override
    public Object get() {
        int step = 77;

        // With scratch 0, next is 77, which is odd, so get returns resolveResult's cipher through
        // the final line.
        int next = scratch + step;
        state = next % 128;
        if (next % 2 == 0) {
            resolveResult();
            throw null;
        }

        return resolveResult();
    }

    public AesCipher resolveResult() {
        // high equals scratch | 0x75 and low ^ high plus twice high & low equals scratch + 0x75,
        // so scratch 0 gives state 117.
        int current = scratch;
        int low = current & 0x75;
        int high = current ^ 0x75 | low;
        state = ((low ^ high) + ((high & low) << 1)) % 128;

        // The provider is asked once per call, so each get builds its cipher from a freshly
        // supplied SessionStore.
        Object[] inputs = new Object[]{(SessionStore) provider.get()};
        int sixth = TickSource.next();
        int third = TickSource.next();
        int fifth = TickSource.next();

        // Passes -1725373329 as second and 1725373329 as fourth, the same pair createCryptor uses,
        // while createWrapper uses 938430352 and -938430351.
        AesCipher resolved = (AesCipher) dispatch(TickSource.next(), -1725373329, inputs, third, 1725373329, fifth, sixth);

        int after = scratch;
        // -2 - ~x equals x - 1, and x is scratch + 0x4a, so next is scratch + 73; with scratch 0
        // it is 73.
        int next = -2 - ~((after ^ 0x4a) + ((after & 0x4a) << 1));
        state = next % 128;
        if (next % 2 == 0) {
            int crash = 90 / 0;
        }

        return resolved;
    }

    /**
     * Like resolveResult, but reads no provider and updates neither static field around dispatch.
     */
    public static AesCipher createCryptor(SessionStore check) {
        Object[] args = new Object[]{check};
        int sixth = TickSource.next();
        int third = TickSource.next();
        int fifth = TickSource.next();
        return (AesCipher) dispatch(TickSource.next(), -1725373329, args, third, 1725373329, fifth, sixth);
    }

    // Refreshes the cached value once every 8260428 calls.
    public static int nextElapsedRealtime() {
        int count = callCount;
        int total = 8260428;
        // The remainder uses the count before the increment, so the first call reads the start
        // time and calls 1 through 8260427 return the cache.
        int rem = count % total;

        callCount++;
        if (rem != 0) {
            return cachedElapsedRealtime;
        } else {
            // The long millisecond value is narrowed to int and wraps past Integer.MAX_VALUE.
            cachedElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
            return cachedElapsedRealtime;
        }
    }

    /**
     * Creates no supplier itself; the instance comes back from dispatch, so the static state field
     * may change as part of the call.
     */
    public static SingleProviderSupplier createWrapper(Provider input) {
        Object[] args = new Object[]{input};
        int sixth = TickSource.next();
        int third = TickSource.next();
        int fifth = TickSource.next();
        return (SingleProviderSupplier) dispatch(TickSource.next(), 938430352, args, third, -938430351, fifth, sixth);
    }
}
