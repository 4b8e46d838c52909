/*
 * A Dagger Provider that turns a delegate provider of ErrorBodyConverter into a new ErrorMapper15
 * on each get. Building this provider through of, or a mapper through either createResource, goes
 * through dispatch. dispatch runs an M_2 test over the caller's key pair and TickSource values,
 * then builds one of the two types from args[0]. Callers cast the result, so a key pair that
 * selects the other branch ends in ClassCastException. The static counters are shared across
 * instances and tracked modulo 128 without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResourceProvider2 implements Provider {

    public static int maxMemory;
    public static int maxMemoryCalls;
    private static int stateCounter;
    private static int seedCounter = 1;

    /**
     * Must yield an ErrorBodyConverter, because createResource casts its result.
     */
    private final Provider delegate;

    public ResourceProvider2(Provider delegate) {
        this.delegate = delegate;
    }

    // Creates either an ErrorMapper15 or a ResourceProvider2 from args[0], depending on the keys.
    public static Object dispatch(int key, int mix, int seed, int salt, int keyComplement, int noise, Object[] args) {
        // These masks combine key, seed and keyComplement bitwise and feed only the M_2 test
        // below.
        int invertedComplement = ~keyComplement;
        int invertedSeed = ~seed;
        int seedMask = ~(invertedSeed | keyComplement);
        int leftMask = ~(invertedComplement | seed) | ~(invertedSeed | key) | seedMask;
        int invertedKey = ~key;
        int middleMask = seedMask | ~(invertedKey | keyComplement);
        int rightMask = ~(seed | (invertedComplement | invertedKey)) | ~(invertedKey | invertedSeed | keyComplement);
        int mixed = M_2.t(mix, -720088171, -1369571145 * salt + (key + keyComplement + noise));
        // Any result other than 1 builds an ErrorMapper15 around args[0] as a converter. A result
        // of 1 wraps args[0] as a Provider.
        if (M_2.g(mixed, 423362560,
                mix * 356376013 + (salt * -789048161 + (noise * -1931095207
                + (rightMask * 365 + (middleMask * 365 + (leftMask * -365 + (keyComplement * -1931094842 + (key * -1931095572 - 2087550970))))))),
                -1901854720,
                -409206784 * mixed + (1611661312 * mix + (565182464 * salt + (-607125504 * noise + (346898485 * rightMask
                + (middleMask * 346898485 + (-346898485 * leftMask + (-260227018 * keyComplement + (-954023988 * key - 252706816))))))))) != 1) {
            ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
            ErrorMapper15 mapper = new ErrorMapper15(converter);
            int seedValue = ResourceProvider2.seedCounter;
            int both = seedValue & 0x49;
            int onlyOne = (seedValue | 0x49) & ~both;
            int carry = -(-(both << 1));
            // Because (a|b)*2 - (a^b) equals a+b, this sets stateCounter to (seedCounter + 73) %
            // 128; seedCounter 1 gives 74.
            stateCounter = (((onlyOne | carry) << 1) - (onlyOne ^ carry)) % 128;
            return mapper;
        }
        Provider provider = (Provider) args[0];
        ResourceProvider2 resourceProvider = new ResourceProvider2(provider);
        int state = stateCounter;
        // (a & b) + (a | b) equals a + b, so seedCounter becomes (stateCounter + 117) % 128; a
        // stateCounter of 0 gives 117.
        ResourceProvider2.seedCounter = ((state & 0x75) + (state | 0x75)) % 128;
        return resourceProvider;
    }

    @Override
    public Object get() {
        int seedValue = ResourceProvider2.seedCounter;
        int xor = seedValue ^ 9;
        int carry = -(-((seedValue & 9) << 1));
        // This equals (seedCounter + 9) % 128, so the initial seedCounter of 1 gives 10.
        stateCounter = ((xor & carry) + (carry | xor)) % 128;
        ErrorMapper15 mapper = createResource();
        int state = stateCounter;
        ResourceProvider2.seedCounter = M_2.v((state | 0x4c) << 1, state ^ 0x4c, -1, 128);
        return mapper;
    }

    /**
     * Passes delegate through dispatch and relies on its key pair selecting the Provider branch.
     */
    public static ResourceProvider2 of(Provider delegate) {
        Object[] args = {delegate};
        int seed = TickSource.seed();
        int noise = TickSource.seed();
        int salt = TickSource.seed();
        return (ResourceProvider2) dispatch(2136761420, TickSource.seed(), seed, salt, -2136761419, noise, args);
    }

    public ErrorMapper15 createResource() {
        int seedValue = ResourceProvider2.seedCounter;
        int both = seedValue & 5;
        int doubled = (seedValue ^ 5 | both) << 1;
        int negated = -((seedValue | 5) & ~both);
        // This equals (seedCounter + 5) % 128; for example, 1 gives 6.
        stateCounter = ((doubled & negated) + (negated | doubled)) % 128;
        // The delegate is asked for a converter on every call, so each mapper gets what the
        // delegate returns at that moment.
        Object[] args = {(ErrorBodyConverter) delegate.get()};
        int seed = TickSource.seed();
        int noise = TickSource.seed();
        int salt = TickSource.seed();
        ErrorMapper15 mapper = (ErrorMapper15) dispatch(-419602090, TickSource.seed(), seed, salt, 419602090, noise, args);
        int current = ResourceProvider2.seedCounter;
        int masked = current & 0xf;
        int combined = -(-(current ^ 0xf | masked));
        // next equals seedCounter + 15, computed before the modulo.
        int next = ((masked | combined) << 1) - (combined ^ masked);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return mapper;
    }

    /**
     * Static variant for callers that already hold a converter, using the same key pair as the
     * instance method.
     */
    public static ErrorMapper15 createResource(
            ErrorBodyConverter<ErrorResponse4>
            errorBodyConverter) {
        Object[] args = {errorBodyConverter};
        int seed = TickSource.seed();
        int noise = TickSource.seed();
        int salt = TickSource.seed();
        return (ErrorMapper15) dispatch(-419602090, TickSource.seed(), seed, salt, 419602090, noise, args);
    }

    // Refreshes the cached maximum memory once every 6551356 calls.
    public static int getMaxMemory() {
        // Count 0 and each multiple of 6551356 re-read the runtime limit; all other calls return
        // the stored value.
        int count = maxMemoryCalls;
        int remainder = count % 6551356;
        maxMemoryCalls = count + 1;
        if (remainder != 0) {
            return maxMemory;
        }
        // The long is narrowed to int, so limits above Integer.MAX_VALUE wrap, and Long.MAX_VALUE,
        // returned when there is no limit, becomes -1.
        return maxMemory = (int) Runtime.getRuntime().maxMemory();
    }
}
