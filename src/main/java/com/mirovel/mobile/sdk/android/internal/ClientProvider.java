/*
 * A Dagger-style provider of UserStore objects built by MemoryStats.createInfo, with a static
 * factory for the provider itself. create, provideClient and buildClient each pack the delegate
 * into an args array and call dispatch with a pair of key constants and several TickSource values.
 * The result of an M_2 check on those numbers picks whether dispatch returns a new ClientProvider
 * or a UserStore. create casts its result to ClientProvider and the other two cast theirs to
 * UserStore. The static counters flowCounter and flowCounterB are reduced modulo 128, updated
 * along every path and shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import util.IntMixer;

public final class ClientProvider implements Provider {
    private static int flowCounter = 1;
    public static int cachedMix;
    private static int flowCounterB;
    public static int mixSampleCount;
    /**
     * The factory whose createInfo builds each UserStore; the same delegate goes into every args
     * array this class builds.
     */
    private final MemoryStats delegate;

    public ClientProvider(final MemoryStats delegate) {
        this.delegate = delegate;
    }

    /**
     * Creates a new {@link ClientProvider} instance
     *
     * @return new instance of ClientProvider
     */
    public static ClientProvider create(final MemoryStats delegate) {
        // args[0] must hold the MemoryStats delegate, because both branches of dispatch read it
        // from there and cast it.
        Object[] args = {delegate};
        int seedC = TickSource.value();
        return (ClientProvider) dispatch(TickSource.value(), TickSource.value(), 1771808912, seedC, args, TickSource.value(), -1771808911);
    }

    // An opaque check on the arguments chooses between building the client and creating a provider.
    public static Object dispatch(int seedA, int seedB, int keyA, int seedC, Object[] args, int seedD, int keyB) {
        // These masks are bitwise mixes of seedC, keyA and keyB, and they feed only the linear
        // sums passed to M_2.g.
        int invSeedC = ~seedC;
        int norMask = ~(invSeedC | keyA);
        int invKeyB = ~keyB;
        int invKeyA = ~keyA;
        int orMask = ~(invKeyA | invSeedC) | invKeyB;
        int mixMask = ~(seedC | keyA) | ~(invSeedC | (invKeyB | invKeyA));
        int mixed = M_2.t(seedD, 376669458, -1136091917 * seedB + (keyB + keyA + seedA));
        // When M_2.g returns exactly 1, dispatch builds a ClientProvider; any other result goes to
        // buildFromArgs, which returns a UserStore.
        if (M_2.g(mixed, -51970048,
                seedD * 182666354 + (seedB * -2083730301 + (seedA * -924404175
                + (mixMask * 418 + (orMask * -418 + (norMask * 418 + (keyA * -924403757 + (keyB * -924404593 - 1636593565))))))),
                -653721600,
                1721171968 * mixed + (41156608 * seedD + (-2044854272 * seedB + (-1326841856 * seedA + (-421373630 * mixMask
                + (421373630 * orMask + (norMask * -421373630 + (-1748215485 * keyA + (-905468225 * keyB + 1718550528))))))))) != 1) {
            return buildFromArgs(args);
        }
        MemoryStats delegate = (MemoryStats) args[0];
        ClientProvider provider = new ClientProvider(delegate);
        int counter = ClientProvider.flowCounterB;
        // flipped is counter ^ 1 and doubled is (counter & 1) << 1, and ((flipped | doubled) << 1)
        // - (doubled ^ flipped) equals their sum, which is counter + 1. For example, flowCounterB
        // 1 gives flipped 0 and doubled 2, so flowCounter becomes 2.
        int flipped = counter & ~1 | ~counter & 1;
        int doubled = -(-((counter & 1) << 1));
        flowCounter = (((flipped | doubled) << 1) - (doubled ^ flipped)) % 128;
        return provider;
    }

    private static Object buildFromArgs(Object[] args) {
        MemoryStats delegate = (MemoryStats) args[0];
        int counter = ClientProvider.flowCounterB;
        // Since -~x is x + 1, next works out to flowCounterB + 109; for example, 1 gives 110.
        int next = (counter ^ 0x6d) - ~((counter & 0x6d) << 1) - 1;
        flowCounter = next % 128;
        int parity = next % 2;
        UserStore store = delegate.createInfo();
        // Dagger's checkNotNullFromProvides throws a NullPointerException if createInfo returned
        // null, so a null store never leaves this method.
        Preconditions.checkNotNullFromProvides(store);
        if (parity == 0) {
            int unused = 83 / 0;
        }
        return store;
    }

    @Override
    public Object get() {
        int counter = ClientProvider.flowCounter;
        // (counter ^ 3) + ((counter & 3) << 1) is counter + 3, so flowCounterB becomes
        // (flowCounter + 3) % 128; for example, 1 gives 4.
        int next = (counter ^ 3) + ((counter & 3) << 1);
        flowCounterB = next % 128;
        int parity = next % 2;
        UserStore store = buildClient();
        if (parity != 0) {
            int unused = 59 / 0;
        }
        return store;
    }

    // Refreshes the cached value only once every 5968030 calls.
    public static int sampledMix() {
        int count = mixSampleCount;
        // The count is read before the increment, so the first call always computes
        // IntMixer.mix(616304446); after that the stored value is returned until the count is
        // again a multiple.
        int remainder = count % 5968030;
        mixSampleCount = count + 1;
        if (remainder != 0) {
            return cachedMix;
        }
        return cachedMix = IntMixer.mix(616304446);
    }

    public UserStore buildClient() {
        // flowCounterB takes flowCounter + 79 modulo 128, and the unreduced sum's parity chooses
        // the path.
        int next = flowCounter + 79;
        ClientProvider.flowCounterB = next % 128;
        if (next % 2 != 0) {
            Object[] args = {delegate};
            int seedC = TickSource.value();
            UserStore store = (UserStore) dispatch(TickSource.value(), TickSource.value(), 292326314, seedC, args, TickSource.value(), -292326314);
            throw null;
        }
        Object[] args = {delegate};
        int seedC = TickSource.value();
        UserStore store = (UserStore) dispatch(TickSource.value(), TickSource.value(), 292326314, seedC, args, TickSource.value(), -292326314);
        int counter = ClientProvider.flowCounterB;
        // (low ^ high) + ((high & low) << 1) is low + high, which equals counter + 5, so
        // flowCounter becomes (flowCounterB + 5) % 128; for example, 1 gives 6.
        int low = counter & 5;
        int high = counter | 5;
        flowCounter = ((low ^ high) + ((high & low) << 1)) % 128;
        return store;
    }

    /**
     * A static entry that needs no provider instance; it passes the same key pair as buildClient
     * and casts the dispatch result to UserStore.
     */
    public static UserStore provideClient(final MemoryStats delegate) {
        Object[] args = {delegate};
        int seedC = TickSource.value();
        return (UserStore) dispatch(TickSource.value(), TickSource.value(), 292326314, seedC, args, TickSource.value(), -292326314);
    }
}
