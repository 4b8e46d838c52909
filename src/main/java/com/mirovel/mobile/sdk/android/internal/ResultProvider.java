/*
 * Supplies a Result for dependency injection by taking a CredentialRepository and a
 * SecurePreferences from two injected providers and passing them, with the stored
 * ReflectiveTaskFactory, to createNamedHandler. Construction through newInstance and resolution
 * both pack their arguments into an Object array for the static dispatch method, which picks
 * createResult or invokeResolver from a value computed from its keys. Each of these methods reads
 * one of the static fields sequenceIndex and lastIndex and writes the other, so that state is
 * shared by every instance. sampleTotalMemory keeps its own separate counter and cached reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import a.a_2;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provides a Result by handing the values of the two injected providers to the resolver.
 */
public final class ResultProvider implements Provider {

    /**
     * Counts sampleTotalMemory calls. Its value modulo 6477062 decides when the cached reading is
     * refreshed.
     */
    public static int callCount;
    /**
     * Last Runtime totalMemory reading, narrowed to int.
     */
    public static int cachedTotalMemory;

    /**
     * Its value is cast to SecurePreferences in resolveResult.
     */
    private final Provider configProvider;
    /**
     * Its value is cast to CredentialRepository in resolveResult.
     */
    private final Provider requestProvider;

    private final ReflectiveTaskFactory resolver;

    private static int sequenceIndex = 1;
    private static int lastIndex = 0;

    public ResultProvider(final ReflectiveTaskFactory resolver, final Provider requestProvider,
                          final Provider configProvider) {
        this.resolver = resolver;
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
    }

    /**
     * Routes the packed arguments either to the resolver call or to the constructor,
     * depending on the value computed from the keys.
     */
    public static Object dispatch(final Object[] args, final int key, final int salt, final int selector,
                                  final int lower, final int upper, final int tweak) {
        int notUpper = ~upper;
        int notSelector = ~selector;
        int lowerOnly = ~(~lower | upper);
        int mixFirst = ~(notUpper | notSelector) | lowerOnly | ~(upper | selector);
        int mixSecond = ~(selector | lower) | ~(notUpper | lower);
        int mixThird = notSelector | lowerOnly;
        // Java evaluates arguments left to right, so every caller's third and fourth
        // TickSource.seed calls become key and salt here.
        int hash = M_2.t(salt, 2090109681, 793188503 * key + (lower + upper + tweak));
        // Every caller's args array must suit the branch its key set selects. invokeResolver casts
        // to CredentialRepository and SecurePreferences, while createResult casts to Provider, so a mismatch
        // throws ClassCastException.
        if (M_2.g(hash, 1214709760,
                salt * -2047638435 + (key * -1551828341 + (tweak * 1389926445
                + (mixThird * 573 + (mixSecond * -1146 + (mixFirst * 573 + (upper * 1389927018 + (lower * 1389925299 - 652765764))))))),
                445972480,
                -1956446208 * hash + (1166540800 * salt + (1186463744 * key + (-838336512 * tweak + (-838022063 * mixThird
                + (1676044126 * mixSecond + (mixFirst * -838022063 + (-1676358574 * upper + (837707615 * lower + 1286602752))))))))) != 1) {
            return invokeResolver(args);
        }
        return createResult(args);
    }

    /**
     * Returns the cached total memory, refreshing it once every 6477062 calls.
     */
    public static int sampleTotalMemory() {
        // The remainder is taken before the increment, so the first call, with count 0, reads the
        // runtime. Calls 1 to 6477061 return the cache, and call 6477062 refreshes it again.
        final int count = callCount;
        final int remainder = count % 6477062;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    private static Object createResult(final Object[] args) {
        // Expects the order resolver, requestProvider, configProvider, which matches how
        // newInstance packs its arguments.
        final ReflectiveTaskFactory resolver = (ReflectiveTaskFactory) args[0];
        final Provider requestProvider = (Provider) args[1];
        final Provider configProvider = (Provider) args[2];
        final ResultProvider provider = new ResultProvider(resolver, requestProvider, configProvider);
        int last = lastIndex;
        int both = last & 0x3b;
        int shifted = (last ^ 0x3b | both) << 1;
        int negated = -((last | 0x3b) & ~both);
        // Using (a|b)*2 - (a^b) = a + b, this gives next = lastIndex + 59. For example, lastIndex
        // 0 gives next 59, and sequenceIndex becomes 59.
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public Object get() {
        int next = sequenceIndex + 25;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            resolveResult();
            throw null;
        }
        final Result result = resolveResult();
        int current = sequenceIndex;
        int common = current & 0x23;
        // Works out to sequenceIndex + 35. For example, 10 gives 45, and lastIndex becomes 45.
        int sum = ((current | 0x23) & ~common) + (common << 1);
        lastIndex = sum % 128;
        if (sum % 2 != 0) {
            int unused = 68 / 0;
        }
        return result;
    }

    /**
     * @return a Result object.
     */
    public Result resolveResult() {
        int current = sequenceIndex;
        // Works out to sequenceIndex + 71. For example, 1 gives 72, which is even, so the first
        // branch is taken.
        int next = ((current | 0x47) << 1) - (current ^ 0x47);
        lastIndex = next % 128;
        int parity = next % 2;
        final ReflectiveTaskFactory module = resolver;
        if (parity == 0) {
            // The casts run before dispatch, so a provider that returns the wrong type fails here
            // rather than inside the resolver.
            Object[] args = {module, (CredentialRepository) requestProvider.get(), (SecurePreferences) configProvider.get()};
            int selector = TickSource.seed();
            int tweak = TickSource.seed();
            // Uses the same lower and upper pair as provideResult, so both reach dispatch with
            // identical fixed keys.
            return (Result) dispatch(args, TickSource.seed(), TickSource.seed(), selector, 2145274191, -2145274191, tweak);
        }
        Object[] args = {module, (CredentialRepository) requestProvider.get(), (SecurePreferences) configProvider.get()};
        int selector = TickSource.seed();
        int tweak = TickSource.seed();
        Result result = (Result) dispatch(args, TickSource.seed(), TickSource.seed(), selector, 2145274191, -2145274191, tweak);
        throw null;
    }

    /**
     * Passes a different lower and upper pair from the Result-producing calls and casts whatever
     * dispatch returns to ResultProvider.
     */
    public static ResultProvider newInstance(final ReflectiveTaskFactory resolver, final Provider requestProvider, final Provider configProvider) {
        Object[] args = {resolver, requestProvider, configProvider};
        int selector = TickSource.seed();
        int tweak = TickSource.seed();
        return (ResultProvider) dispatch(args, TickSource.seed(), TickSource.seed(), selector, 1744704800, -1744704799, tweak);
    }

    /**
     * Static counterpart of resolveResult for callers that already hold the repository and
     * preferences instead of their providers.
     */
    public static Result provideResult(final ReflectiveTaskFactory resolver, final CredentialRepository repository, final SecurePreferences config) {
        Object[] args = {resolver, repository, config};
        int selector = TickSource.seed();
        int tweak = TickSource.seed();
        return (Result) dispatch(args, TickSource.seed(), TickSource.seed(), selector, 2145274191, -2145274191, tweak);
    }

    private static Object invokeResolver(final Object[] args) {
        final ReflectiveTaskFactory resolver = (ReflectiveTaskFactory) args[0];
        final CredentialRepository repository = (CredentialRepository) args[1];
        final SecurePreferences config = (SecurePreferences) args[2];
        int current = sequenceIndex;
        // The expression reduces to sequenceIndex + 119. For example, 9 gives 128, and lastIndex
        // becomes 0.
        int next = ((current ^ 0x77 | current & 0x77) << 1) - (~current & 0x77 | current & ~0x77);
        lastIndex = next % 128;
        int parity = next % 2;
        final Result result = resolver.createNamedHandler(repository, config);
        a_2.k(result);
        if (parity != 0) {
            int unused = 75 / 0;
        }
        return result;
    }
}
