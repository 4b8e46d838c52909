/*
 * Builds RequestExecutor instances for dependency injection from an ObservableRequester, a
 * ConfigRepository, a ConfigHolder and a ThrowableErrorMapper2, each drawn from one of four
 * injected providers. All construction goes through the static dispatch method, whose integer keys
 * are mixed by M_2.t and checked by M_2.g; the result picks between buildFromArray, which wraps
 * four providers in a new ClientComponentsProvider, and assemble, which builds the executor.
 * Arguments travel as an Object[] whose element order must match the casts in those two targets.
 * Every entry point rewrites the static state and stateIndex counters, reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ClientComponentsProvider
implements Provider
{
    /**
     * The providers are kept in constructor order, and buildComponent reads them in that same
     * order into indexes 0 to 3 of its argument array.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
	/**
	 * state and stateIndex are static, so they are shared by every instance and thread; each
	 * method reads one of them and writes the other.
	 */
	private static int state = 1;
	private static int stateIndex;
	/**
	 * Only getActiveThreadCount uses these two fields, as a call counter and the last sampled
	 * value.
	 */
	public static int callCount;
	public static int cachedThreadCount;
    public ClientComponentsProvider(
        Provider firstProvider__,
        Provider secondProvider__,
        Provider thirdProvider__,
        Provider fourthProvider__
    ) {
        firstProvider = firstProvider__;
        secondProvider = secondProvider__;
        thirdProvider = thirdProvider__;
        fourthProvider = fourthProvider__;
    }

    /**
     * Expects args to hold exactly four Provider elements in constructor order; a shorter array or
     * a wrong element type fails on the indexing or the casts.
     */
    private static Object buildFromArray(Object[] args) {
        Provider firstProvider = (Provider) args[0];
        Provider secondProvider = (Provider) args[1];
        Provider thirdProvider = (Provider) args[2];
        Provider fourthProvider = (Provider) args[3];
        ClientComponentsProvider provider1 = new ClientComponentsProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
        int i = state;
        // (i ^ 0x2c) + ((i & 0x2c) << 1) is the carry form of i + 0x2c, so k is state + 43; with
        // the initial state of 1, k is 44 and stateIndex becomes 44.
        int k = (i ^ 0x2c) + ((i & 0x2c) << 1) - 1;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            // Throws ArithmeticException on this path.
            int i1 = 79 / 0;
        }
        return provider1;
    }

    /**
     * The result is cast to ClientComponentsProvider, so these key constants must lead dispatch to
     * buildFromArray; the TickSource and ThreadPairProvider samples vary on each call and feed the
     * same check.
     */
    public static ClientComponentsProvider create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        Object[] args = {firstProvider, secondProvider, thirdProvider, fourthProvider};
        int id = ThreadPairProvider.getThreadCount();
        int id1 = ThreadPairProvider.getThreadCount();
        return (ClientComponentsProvider) dispatch(-1178415143, 1178415144, TickSource.next(), TickSource.next(), id, id1, args);
    }

    // The opaque check on the keys selects the target: 1 builds a provider, anything else an executor.
    public static Object dispatch(
        int seed,
        int mask,
        int pivot,
        int salt,
        int scale,
        int offset,
        Object[] context
    ) {
        // These derived masks join the raw keys in the two weighted sums that M_2.g checks, so
        // changing any constant or the order of the parameters changes the target that dispatch
        // picks.
        int notScale = ~scale;
        int clearBits = ~(notScale | seed);
        int notMask = ~mask;
        int notSeed = ~seed;
        int mixedBits = ~(notSeed | notScale) | notMask;
        int edgeBits = ~(scale | seed) | ~(notScale | (notMask | notSeed));
        int mixed = M_2.t(salt, 376669458, -1136091917 * pivot + (mask + seed + offset));
        if (M_2.g(mixed, -51970048,
                salt * 182666354 + (pivot * -2083730301 + (offset * -924404175
                + (edgeBits * 418 + (mixedBits * -418 + (clearBits * 418 + (seed * -924403757 + (mask * -924404593 - 1636593565))))))),
                -653721600,
                1721171968 * mixed + (41156608 * salt + (-2044854272 * pivot + (-1326841856 * offset + (-421373630 * edgeBits
                + (421373630 * mixedBits + (clearBits * -421373630 + (-1748215485 * seed + (-905468225 * mask + 1718550528))))))))) != 1) {
            return assemble(context);
        }
        return buildFromArray(context);
    }

    @Override
    public Object get() {
        int i = state;
        // Doubling (i | 0x2b) and subtracting (i ^ 0x2b) gives i + 0x2b, so calc1 is state + 43; a
        // state of 1 gives 44.
        int calc1 = (i | 0x2b) << 1;
        calc1 = calc1 - (i ^ 0x2b);
        stateIndex = calc1 % 128;
        int parity = calc1 % 2;
        // Each call builds a new executor from fresh get() results of the four providers; this
        // class caches nothing.
        RequestExecutor executor = buildComponent();
        if (parity != 0) {
            // Throws ArithmeticException on this path.
            int i2 = 46 / 0;
        }
        return executor;
    }

    public RequestExecutor buildComponent() {
        int i = stateIndex;
        int both = i & 0x3d;
        int either = -(-(i ^ 0x3d | both));
        // both plus either equals (i & 0x3d) + (i | 0x3d), which is i + 61, so state becomes
        // stateIndex + 61 modulo 128; a stateIndex of 44 gives 105.
        state = ((both ^ either) + ((either & both) << 1)) % 128;
        // The providers are read first to fourth, matching the casts in assemble.
        Object[] args = {
            (ObservableRequester) firstProvider.get(),
            (ConfigRepository) secondProvider.get(),
            (ConfigHolder) thirdProvider.get(),
            (ThrowableErrorMapper2) fourthProvider.get()
        };
        int tid = CallableTask13.getTid();
        int id = ThreadPairProvider.getThreadCount();
        // These keys differ from the ones in create and lead dispatch to assemble, which explains
        // the RequestExecutor cast.
        RequestExecutor executor = (RequestExecutor) dispatch(-99429796, 99429796, ElapsedSeedSource.nextElapsedSeed(), FlutterRegistrationCallback.sample(), tid, id, args);
        int i_result = state;
        int common = i_result & 0xb;
        // common + ((i ^ 0xb) | common) is (i & 0xb) + (i | 0xb), which is i + 11.
        stateIndex = (common + (i_result ^ 0xb | common)) % 128;
        return executor;
    }

    /**
     * Reads its four dependencies in the order ObservableRequester, ConfigRepository,
     * ConfigHolder, ThrowableErrorMapper2; the callers build their arrays in that order.
     */
    private static Object assemble(Object[] args) {
        ObservableRequester authConfig = (ObservableRequester) args[0];
        ConfigRepository configRepository = (ConfigRepository) args[1];
        ConfigHolder configHolder = (ConfigHolder) args[2];
        ThrowableErrorMapper2 errorMapper = (ThrowableErrorMapper2) args[3];
        RequestExecutor result = new RequestExecutor(authConfig, configRepository, configHolder, errorMapper);
        int k = stateIndex + 7;
        state = k % 128;
        if (k % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Calls Thread.activeCount on the first call and every 6846030th call after it; all other
     * calls return the last sampled value.
     */
    public static int getActiveThreadCount() {
        int count = callCount;
        callCount++;
        if (count % 6846030 != 0) {
            return cachedThreadCount;
        } else {
            cachedThreadCount = Thread.activeCount();
            return cachedThreadCount;
        }
    }

    /**
     * Does the same as buildComponent but takes ready-made dependencies from the caller, and does
     * not update state before dispatching.
     */
    public static RequestExecutor createComponent(ObservableRequester firstProvider, ConfigRepository secondProvider, ConfigHolder thirdProvider, ThrowableErrorMapper2 fourthProvider) {
        Object[] args = {firstProvider, secondProvider, thirdProvider, fourthProvider};
        int tid = CallableTask13.getTid();
        int id = ThreadPairProvider.getThreadCount();
        return (RequestExecutor) dispatch(
            -99429796,
            99429796,
            ElapsedSeedSource.nextElapsedSeed(),
            FlutterRegistrationCallback.sample(),
            tid,
            id,
            args
        );
    }
}
