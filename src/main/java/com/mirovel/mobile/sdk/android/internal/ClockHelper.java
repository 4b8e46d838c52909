/*
 * Supplies a TransactionService to dependency injection. get() calls getService, which takes a
 * fresh Retrofit from the injected provider and passes it, together with the ApiServiceFactory, to
 * dispatch. dispatch mixes its selector and tick arguments and then does one of two things: it
 * builds a new ClockHelper from the arguments, or it asks the factory for the service and returns
 * that. create and provideService are static entry points into the same dispatch, each passing its
 * own selector pair. Calls through these paths also step the shared static sequence and state
 * counters modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import retrofit2.Retrofit;

public final class ClockHelper implements Provider {
    /**
     * Static, so all instances share these counters; only get writes sequence, while the other
     * methods write state.
     */
    private static int sequence;
    /**
     * Both start at zero, so the first getTotalMemory call reads the runtime rather than returning
     * the default.
     */
    public static int totalMemoryCalls;
    public static int totalMemory;
    private static int state = 1;
    private final ApiServiceFactory factory;
    private final Provider retrofitProvider;

    public ClockHelper(ApiServiceFactory apiServiceFactory, Provider provider) {
        this.factory = apiServiceFactory;
        this.retrofitProvider = provider;
    }

    private static Object createFactory(Object[] args) {
        // args must hold the factory at index 0 and a Provider at index 1, which is the layout
        // create builds.
        ApiServiceFactory apiServiceFactory = (ApiServiceFactory) args[0];
        Provider provider = (Provider) args[1];
        ClockHelper clockHelper = new ClockHelper(apiServiceFactory, provider);
        int next = sequence + 17;
        state = next % 128;
        if (next % 2 == 0) {
            int unused = 11 / 0;
        }
        return clockHelper;
    }

    // Chooses between creating the factory and providing the service from the selector arguments.
    public static Object dispatch(int first, int second, int selectorLow, int selectorHigh, int mask, Object[] args, int last) {
        int notLow = ~selectorLow;
        int maskAndLow = ~(~mask | notLow);
        int mixHigh = selectorHigh | maskAndLow | ~(selectorLow | mask);
        int mixLow = ~(mask | selectorHigh) | (~(notLow | mask) | ~(notLow | selectorHigh));
        int t = M_2.t(last, 1237199896, 1351532378 * second + (selectorHigh + selectorLow + first));
        if (M_2.g(t, -77201408,
                last * 1712827608 + (second * 1283666474 + (first * 406039561
                + (maskAndLow * 677 + (mixLow * 677 + (mixHigh * -677 + (selectorLow * 406038884 + (selectorHigh * 406040238 - 634933780))))))), 1831469056,
                -2051670016 * t + (-914358272 * last + (-1818230784 * second + (1796210688 * first + (-2007367491 * maskAndLow
                + (mixLow * -2007367491 + (2007367491 * mixHigh + (-491389116 * selectorLow + (-211156802 * selectorHigh + 1314914304))))))))) != 1) {
            return provide(args);
        }
        return createFactory(args);
    }

    private static Object provide(Object[] args) {
        ApiServiceFactory apiServiceFactory = (ApiServiceFactory) args[0];
        // Here args[1] must be a Retrofit, the layout built by getService and provideService.
        Retrofit retrofit = (Retrofit) args[1];
        int current = sequence;
        state = M_2.f(current ^ 0x63, ~((current & 0x63) << 1), 1, 128);
        TransactionService service = apiServiceFactory.createTransactionService(retrofit);
        a.a_2.k(service);
        int next = sequence + 81;
        state = next % 128;
        if (next % 2 == 0) {
            int unused = 62 / 0;
        }
        return service;
    }

    @Override
    public Object get() {
        state = (sequence + 17) % 128;
        TransactionService service = getService();
        int current = state;
        // (current ^ 0x3d) + 2 * (current & 0x3d) equals current + 0x3d; for example, state 10
        // gives 71.
        sequence = ((current & ~0x3d | ~current & 0x3d) + ((current & 0x3d) << 1)) % 128;
        return service;
    }

    public TransactionService getService() {
        int current = sequence;
        int flipped = current ^ 0x17;
        // ((current | 0x17) << 1) - (current ^ 0x17) equals current + 0x17, and the parity of that
        // sum picks the branch.
        int next = ((current & 0x17 | flipped) << 1) - flipped;
        state = next % 128;
        if (next % 2 == 0) {
            Object[] args = {factory, (Retrofit) retrofitProvider.get()};
            int guard = TickSource.value();
            TransactionService service = (TransactionService) dispatch(TickSource.value(), TickSource.value(), 1036792103, -1036792103, guard, args, TickSource.value());
            int unused = 67 / 0;
            return service;
        }
        // retrofitProvider.get() runs on every request, so each service is built from whatever
        // Retrofit that provider hands out at the time.
        Object[] args = {factory, (Retrofit) retrofitProvider.get()};
        int guard = TickSource.value();
        return (TransactionService) dispatch(TickSource.value(), TickSource.value(), 1036792103, -1036792103, guard, args, TickSource.value());
    }

    public static ClockHelper create(ApiServiceFactory apiServiceFactory, Provider provider) {
        Object[] args = {apiServiceFactory, provider};
        int guard = TickSource.value();
        return (ClockHelper) dispatch(TickSource.value(), TickSource.value(), 129200758, -129200757, guard, args, TickSource.value());
    }

    public static TransactionService provideService(ApiServiceFactory apiServiceFactory, Retrofit retrofit) {
        Object[] args = {apiServiceFactory, retrofit};
        int guard = TickSource.value();
        return (TransactionService) dispatch(TickSource.value(), TickSource.value(), 1036792103, -1036792103, guard, args, TickSource.value());
    }

    // Re-reads the total memory only once every 5192621 calls.
    public static int getTotalMemory() {
        int count = totalMemoryCalls;
        int remainder = count % 5192621;
        // The counter is bumped before the check, so call 0 reads the runtime and calls 1 through
        // 5192620 reuse the cached value.
        totalMemoryCalls = count + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        // The int cast keeps only the low 32 bits, so totals above Integer.MAX_VALUE bytes wrap.
        return totalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
