/*
 * A Dagger-style provider of LoginTokenApi. create, provideService and createService each pack
 * their arguments into an array and call dispatch with a key pair and several TickSource values.
 * When the M_2.g result is not 1, dispatch reads args as a factory and a Retrofit and has
 * ApiServiceFactory.createLoginTokenApi build the API; otherwise it reads them as a factory and a
 * Provider and builds a new provider. get delegates to createService, which takes its Retrofit
 * from the injected provider. The static counters flowCounter and flowCounterB are shared by all
 * instances and updated on every path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitServiceProvider2 implements Provider {
    private static int flowCounter;
    public static int cachedPid;
    public static int pidSampleCount;
    private static int flowCounterB = 1;
    private final ApiServiceFactory serviceFactory;
    /**
     * Called once per createService, and its result is cast to Retrofit before dispatch sees it.
     */
    private final Provider retrofitProvider;

    public RetrofitServiceProvider2(final ApiServiceFactory serviceFactory, final Provider retrofitProvider) {
        this.serviceFactory = serviceFactory;
        this.retrofitProvider = retrofitProvider;
    }

    // An opaque check on the arguments chooses between creating the service and creating a provider.
    public static Object dispatch(int seedA, int seedB, int keyA, int seedC, int keyB, int seedD, Object[] args) {
        // These masks mix seedB, keyA and keyB, and they feed only the linear sums passed to
        // M_2.g.
        int invKeyB = ~keyB;
        int invKeyA = ~keyA;
        int orMask = ~seedB | invKeyA;
        int norMask = ~(seedB | invKeyA);
        int mixed = M_2.t(seedA, 1142003473, -714989572 * seedC + (keyA + keyB + seedD));
        if (M_2.g(mixed, -451215360,
                seedA * 1202573125 + (seedC * 1387703340 + (seedD * -1158906635
                + (norMask * 979 + (orMask * -979 + (invKeyB * 979 + (keyB * -1158905656 + (keyA * -1158907614 + 1427560840))))))),
                -310837248,
                -1882259456 * mixed + (-1355808768 * seedA + (-1891631104 * seedC + (-1674575872 * seedD + (-1483702105 * norMask
                + (1483702105 * orMask + (invKeyB * -1483702105 + (1136689320 * keyB + (-190873766 * keyA - 1983905792))))))))) != 1) {
            // On this branch args[1] must be a Retrofit, and on the other branch a Provider; a
            // mismatch fails the cast with ClassCastException.
            ApiServiceFactory factory = (ApiServiceFactory) args[0];
            Retrofit retrofit = (Retrofit) args[1];
            int counter = RetrofitServiceProvider2.flowCounterB;
            // shifted is (counter | 0x33) << 1 and negated is -(counter ^ 0x33), and the final
            // expression adds them, which gives counter + 51. For example, flowCounterB 1 gives
            // flowCounter 52.
            int masked = counter & 0x33;
            int shifted = (counter ^ 0x33 | masked) << 1;
            int negated = -((counter | 0x33) & ~masked);
            flowCounter = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
            LoginTokenApi api = factory.createLoginTokenApi(retrofit);
            // Dagger's checkNotNullFromProvides throws a NullPointerException if the factory
            // returned null.
            Preconditions.checkNotNullFromProvides(api);
            int nextCounter = RetrofitServiceProvider2.flowCounterB;
            // (c & 0x3b) + (c | 0x3b) equals c + 59, so for example flowCounterB 1 gives
            // flowCounter 60.
            flowCounter = ((nextCounter & 0x3b) + (nextCounter | 0x3b)) % 128;
            return api;
        }
        ApiServiceFactory factory = (ApiServiceFactory) args[0];
        Provider provider = (Provider) args[1];
        RetrofitServiceProvider2 instance = new RetrofitServiceProvider2(factory, provider);
        int counter = RetrofitServiceProvider2.flowCounterB;
        // shifted is (counter | 0x5f) << 1 and negated is -(counter ^ 0x5f), and their sum is
        // counter + 95; for example, 1 gives 96.
        int shifted = (counter ^ 0x5f | counter & 0x5f) << 1;
        int negated = -(~counter & 0x5f | counter & ~0x5f);
        flowCounter = ((shifted & negated) + (negated | shifted)) % 128;
        return instance;
    }

    // Refreshes the cached process id only once every 6488467 calls.
    public static int sampledPid() {
        // The count is read before the increment, so the first call always fetches a live pid and
        // caches it.
        int count = pidSampleCount;
        int remainder = count % 6488467;
        pidSampleCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    /**
     * Creates a new {@link RetrofitServiceProvider2} instance
     *
     * @return new instance of RetrofitServiceProvider2
     */
    public static RetrofitServiceProvider2 create(final ApiServiceFactory serviceFactory, final Provider retrofitProvider) {
        // The args hold the factory and the Retrofit provider, and the result is cast to
        // RetrofitServiceProvider2.
        Object[] args = {serviceFactory, retrofitProvider};
        int seedB = TickSource.value();
        int seedD = TickSource.value();
        int seedC = TickSource.value();
        return (RetrofitServiceProvider2) dispatch(TickSource.value(), seedB, -880961916, seedC, 880961917, seedD, args);
    }

    @Override
    public Object get() {
        int counter = RetrofitServiceProvider2.flowCounter;
        // sum is counter + 50, and ~sum + (sum << 1) is sum - 1, so flowCounterB becomes
        // (flowCounter + 49) % 128; starting from 0, that gives 49.
        int sum = (counter & 0x32) + (counter | 0x32);
        flowCounterB = (~sum + (sum << 1)) % 128;
        LoginTokenApi api = createService();
        int nextCounter = RetrofitServiceProvider2.flowCounter;
        // flipped + doubled equals nextCounter + 15, so flowCounterB becomes (flowCounter + 15) %
        // 128; for example, 0 gives 15.
        int flipped = nextCounter ^ 0xf;
        int doubled = -(-((nextCounter & 0xf) << 1));
        flowCounterB = ((flipped & doubled) + (doubled | flipped)) % 128;
        return api;
    }

    /**
     * A static entry that needs no provider instance; its args hold the factory and a ready
     * Retrofit, and the result is cast to LoginTokenApi.
     */
    public static LoginTokenApi provideService(final ApiServiceFactory serviceFactory, final Retrofit retrofit) {
        Object[] args = {serviceFactory, retrofit};
        int seedB = TickSource.value();
        int seedD = TickSource.value();
        int seedC = TickSource.value();
        return (LoginTokenApi) dispatch(TickSource.value(), seedB, -2012235047, seedC, 2012235047, seedD, args);
    }

    public LoginTokenApi createService() {
        int counter = RetrofitServiceProvider2.flowCounterB;
        // (c & 0x5d) + (c | 0x5d) equals c + 93. With the initial flowCounterB of 1 the sum is 94,
        // which is even, so the first branch is taken.
        int sum = (counter & 0x5d) + (counter | 0x5d);
        RetrofitServiceProvider2.flowCounter = sum % 128;
        if (sum % 2 == 0) {
            // retrofitProvider.get() runs before dispatch, once for each createService call.
            Object[] args = {serviceFactory, (Retrofit) retrofitProvider.get()};
            int seedB = TickSource.value();
            int seedD = TickSource.value();
            int seedC = TickSource.value();
            LoginTokenApi api = (LoginTokenApi) dispatch(TickSource.value(), seedB, -2012235047, seedC, 2012235047, seedD, args);
            int nextCounter = RetrofitServiceProvider2.flowCounter;
            // combined is nextCounter | 0x37, and masked plus combined equals nextCounter + 55;
            // for example, 10 gives 65.
            int masked = nextCounter & 0x37;
            int combined = -(-(nextCounter ^ 0x37 | masked));
            int next = (masked ^ combined) + ((combined & masked) << 1);
            RetrofitServiceProvider2.flowCounterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return api;
        }
        Object[] args = {serviceFactory, (Retrofit) retrofitProvider.get()};
        int seedB = TickSource.value();
        int seedD = TickSource.value();
        int seedC = TickSource.value();
        LoginTokenApi api = (LoginTokenApi) dispatch(TickSource.value(), seedB, -2012235047, seedC, 2012235047, seedD, args);
        throw null;
    }

}
