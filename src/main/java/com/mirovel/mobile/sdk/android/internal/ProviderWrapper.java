/*
 * Dagger Provider that turns a Provider of DeviceUserAgent into HeaderInterceptor objects. get
 * asks createValue, which takes a fresh agent from the delegate and sends it through dispatch.
 * dispatch is also the construction path for of and createInterceptor. M_2.g, fed the selector,
 * key and seeds, decides whether dispatch wraps args[0] in a ProviderWrapper or builds a
 * HeaderInterceptor from it. The static counters threadIdCounter and stateIndex are stepped on
 * every call and shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderWrapper implements Provider {

    private static int threadIdCounter;
    public static int cachedThreadId;
    public static int threadIdCallCount;
    private static int stateIndex = 1;
    /**
     * Source of the DeviceUserAgent; createValue calls get on it once per call.
     */
    private final Provider delegate;

    public ProviderWrapper(final Provider factory) {
        this.delegate = factory;
    }

    public static int getThreadId() {
        int counter = threadIdCallCount;
        // The remainder is taken before the counter is bumped, so call 0 reads the id and the next
        // 9985268 calls return the cached one. The cached id belongs to whichever thread made the
        // refreshing call.
        int remainder = counter % 9985269;
        threadIdCallCount = counter + 1;

        if (remainder != 0) {
            return cachedThreadId;
        }

        int id = (int) Thread.currentThread().getId();
        cachedThreadId = id;
        return id;
    }

    public static Object dispatch(int selector, int seedA, Object[] args, int seedB, int seedC, int seedD,
                                  int selectorKey) {
        // By De Morgan, maskedSelector is selector & ~selectorKey and maskedSeed is seedD &
        // ~selectorKey.
        int maskedSelector = ~(~selector | selectorKey);
        int maskedSeed = ~(~seedD | selectorKey);
        int union = maskedSelector | maskedSeed;
        int mixedMask = maskedSeed | (~(~selectorKey | selector) | maskedSelector);
        // The third argument includes selector + selectorKey. createInterceptor's pair sums to 0
        // and of's pair to 1, so the two entry points give M_2 different values for equal seeds.
        int tag = M_2.t(seedA, 2073254503, -1814252664 * seedC + (selectorKey + selector + seedB));
        if (M_2.g(tag, 255066112,
                seedA * 1804971285 + (seedC * -390511720 + (seedB * -1919121629
                + (mixedMask * 594 + (maskedSelector * -594 + (union * -594 + (selector * -1919121035
                + (selectorKey * -1919122223 + 1408767311))))))),
                379846656,
                -1053032448 * tag + (-1368915968 * seedA + (-1631584256 * seedC + (-1386741760 * seedB
                + (-1162804602 * mixedMask + (1162804602 * maskedSelector + (union * 1162804602
                + (1745420935 * selector + (-223937157 * selectorKey + 1943797760))))))))) != 1) {
            // Callers cast the result, so of must land in the branch below and createInterceptor
            // here; changing their constants without keeping that mapping ends in a
            // ClassCastException.
            return createInstance(args);
        }
        final Provider factory = (Provider) args[0];
        final ProviderWrapper result = new ProviderWrapper(factory);
        // Steps the shared counter: with stateIndex 1, threadIdCounter becomes 112.
        threadIdCounter = (stateIndex + 111) % 128;
        return result;
    }

    private static Object createInstance(Object[] args) {
        final DeviceUserAgent agent = (DeviceUserAgent) args[0];
        final HeaderInterceptor result = new HeaderInterceptor(agent);
        int counter = threadIdCounter;
        // Equals counter + 19, since x ^ y plus twice x & y is x + y.
        int next = (counter ^ 0x13) + ((counter & 0x13) << 1);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The bit steps reduce to additions. From stateIndex 1, threadIdCounter becomes (1 + 15) = 16.
     * createValue then sets it to 58 and stateIndex back to 1. Finally stateIndex ends at (58 +
     * 83) % 128 = 13.
     */
    @Override
    public Object get() {
        int state = stateIndex;
        int low = state & 0xf;
        int high = state | 0xf;
        threadIdCounter = ((low ^ high) + ((high & low) << 1)) % 128;
        HeaderInterceptor result = createValue();

        int idx = threadIdCounter;
        int flipped = idx & ~0x53 | ~idx & 0x53;
        int carry = (idx & 0x53) << 1;
        int sum = (flipped & carry) + (carry | flipped);
        stateIndex = sum % 128;

        if (sum % 2 == 0) {
            int unusedDiv = 96 / 0;
        }
        return result;
    }

    public HeaderInterceptor createValue() {
        int state = stateIndex;
        // next equals state + 57, because (state & 57) plus (state ^ 57 | state & 57) is the and
        // plus the or.
        int bitwiseResult = state & 0x39;
        int next = bitwiseResult + (state ^ 0x39 | bitwiseResult);
        threadIdCounter = next % 128;
        int parity = next % 2;

        // A new agent is pulled from the delegate on every call, so whether agents are shared is
        // up to that provider.
        Object[] args = {(DeviceUserAgent) delegate.get()};
        int seedD = TickSource.next();
        int seedB = SaltSource.nextMaxThreads();
        int seedC = TickSource.next();
        int seedA = SaltSource.nextMaxThreads();
        if (parity != 0) {
            HeaderInterceptor discarded = (HeaderInterceptor) dispatch(45561145, seedA, args, seedB, seedC, seedD,
                    -45561145);
            throw null;
        }
        HeaderInterceptor result = (HeaderInterceptor) dispatch(45561145, seedA, args, seedB, seedC, seedD,
                -45561145);

        int index = threadIdCounter;
        int masked = index & 0x47;
        // Reduces to (index + 71) % 128, because twice the or minus the xor is the sum.
        stateIndex = (((index ^ 0x47 | masked) << 1) - ((index | 0x47) & ~masked)) % 128;

        return result;
    }

    /**
     * Wraps a DeviceUserAgent provider via dispatch; the result is cast to ProviderWrapper.
     */
    public static ProviderWrapper of(Provider object) {
        Object[] objArray = new Object[]{
                object
        };
        int seedD = TickSource.next();
        int seedB = TickSource.next();
        int seedC = TickSource.next();
        return (ProviderWrapper) dispatch(1542133974, TickSource.next(), objArray, seedB, seedC, seedD,
                -1542133973);
    }

    /**
     * Builds one HeaderInterceptor directly from an agent, with the same selector and key that
     * createValue passes.
     */
    public static HeaderInterceptor createInterceptor(DeviceUserAgent agent) {
        Object[] args = {agent};
        int seedD = TickSource.next();
        int seedB = SaltSource.nextMaxThreads();
        int seedC = TickSource.next();
        return (HeaderInterceptor) dispatch(45561145, SaltSource.nextMaxThreads(), args, seedB, seedC, seedD, -45561145);
    }
}
