/*
 * Produces AuthSessionManager instances from six injected providers, sending both factory creation
 * and session-manager construction through one static dispatch method. Each entry point (create,
 * newInstance, and get through xmpToString) packs its inputs into an Object array in constructor
 * order. It also gathers runtime readings as seeds and casts whatever dispatch returns to the type
 * it expects. The static branchIndex and branchCounter fields are shared by every instance, and
 * each call rewrites one from the other. getFreeMemory keeps a cached Runtime reading between
 * refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceFactory5 implements Provider {

    /**
     * Counts getFreeMemory calls; the count modulo 9615149 decides when the cached reading is
     * refreshed.
     */
    public static int freeMemoryCalls = 0;

    /**
     * Last value read from Runtime.freeMemory, returned on every call between refreshes.
     */
    public static int cachedFreeMemory = 0;

    /**
     * Shared by all instances; get, xmpToString and buildSessionManager each rewrite it from
     * branchCounter.
     */
    private static int branchIndex = 0;

    /**
     * Starts at 1; get rewrites it through M_2.f, and the other methods derive branchIndex from
     * it.
     */
    private static int branchCounter = 1;
    private final Provider configProvider;
    private final Provider tokenProvider;
    private final Provider keyProvider;
    private final Provider storageProvider;
    private final Provider networkProvider;
    private final Provider loggerProvider;

    // Builds either this factory or an AuthSessionManager, chosen by an opaque predicate over the seeds.
    public static Object dispatch(int seedA, int seedB, int seedC, int seedD, Object[] args, int seedE, int seedF) {
        // The four masks combine seedB, seedE and seedF bitwise and feed only the coefficient sums
        // handed to M_2.g.
        int mask1 = ~(~seedE | seedB);
        int mask2 = ~(~seedF | seedB);
        int mask3 = mask1 | mask2;
        int mask4 = mask2 | (~(~seedB | seedE) | mask1);
        int check = M_2.t(seedD, 2073254503, seedA * -1814252664 + (seedB + seedE + seedC));
        // Only a result of exactly 1 builds the session manager. Callers cast the return value, so
        // seeds that reach the other branch fail there with ClassCastException.
        if (M_2.g(check, 255066112, seedD * 1804971285 + (seedA * -390511720 + (seedC * -1919121629 + (mask4 * 594 + (mask1 * -594 + (mask3 * -594 + (seedE * -1919121035 + (seedB * -1919122223 + 1408767311))))))), 379846656, (mask4 * -1162804602 + (mask1 * 1162804602 + (mask3 * 1162804602 + (1745420935 * seedE + (-223937157 * seedB + 1943797760))))) + (check * -1053032448) + (seedD * -1368915968) + (seedA * -1631584256) + (seedC * -1386741760)) == 1) {
            return buildSessionManager(args);
        }
        // Factory branch: args must hold six providers in the constructor's parameter order.
        Provider configProvider = (Provider)args[0];
        Provider tokenProvider = (Provider)args[1];
        Provider keyProvider = (Provider)args[2];
        Provider storageProvider = (Provider)args[3];
        Provider networkProvider = (Provider)args[4];
        Provider loggerProvider = (Provider)args[5];
        ServiceFactory5 factory = new ServiceFactory5(configProvider, tokenProvider, keyProvider, storageProvider, networkProvider, loggerProvider);
        // Both return values are discarded.
        TickSource.sample();
        ClientIntRunnable.getPid();
        return factory;
    }

    public static AuthSessionManager newInstance(CipherKeyWrapper cipherKeyWrapper, AuthenticatorManager authenticatorManager, RequestFactory2 requestFactory, TokenRequestGateway requestGateway, ProfileRepository2 entitySource, UriStorage uriStorage) {
        // The order must match buildSessionManager's casts: key wrapper, authenticator manager,
        // request factory, gateway, profile repository, URI storage.
        Object[] args = {cipherKeyWrapper, authenticatorManager, requestFactory, requestGateway, entitySource, uriStorage};
        int freeMemory = LoginStateConsumer.getFreeMemory();
        int uptime = DependencyProvider2.nextSequence();
        return (AuthSessionManager)dispatch(ClientIntRunnable.getPid(), 88285764, uptime, ApiResponse.refreshThreadCount(), args, -88285763, freeMemory);
    }

    @Override
    public Object get() {
        // branchCounter is set here before delegating, so xmpToString reads the updated value.
        int index = branchIndex;
        int low = index & 41;
        branchCounter = M_2.f(((index ^ 41) | low) << 1, ~-((index | 41) & ~low), 1, 128);
        AuthSessionManager authSessionManager = xmpToString();
        int state = branchCounter;
        int shared = state & 51;
        // The arithmetic reduces to branchCounter + 51; a counter of 1 gives 52, so branchIndex
        // becomes 52.
        int next = shared - ~-(-((state ^ 51) | shared)) - 1;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 1 / 0;
        }
        return authSessionManager;
    }

    public AuthSessionManager xmpToString() {
        // (i & 47) + ((i ^ 47) | (i & 47)) equals i + 47; a counter of 1 sets branchIndex to 48.
        int index = branchCounter;
        int low = index & 47;
        branchIndex = (low + ((index ^ 47) | low)) % 128;
        // Each provider's get runs once per call, in the order buildSessionManager casts.
        Object[] args = {(CipherKeyWrapper) configProvider.get(), (AuthenticatorManager) tokenProvider.get(), (RequestFactory2) keyProvider.get(), (TokenRequestGateway) storageProvider.get(), (ProfileRepository2) networkProvider.get(), (UriStorage) loggerProvider.get()};
        int freeMemory = LoginStateConsumer.getFreeMemory();
        int uptime = DependencyProvider2.nextSequence();
        AuthSessionManager out = (AuthSessionManager) dispatch(ClientIntRunnable.getPid(), 88285764, uptime, ApiResponse.refreshThreadCount(), args, -88285763, freeMemory);
        int state = branchCounter;
        int shared = state & 59;
        int doubled = ((state ^ 59) | shared) << 1;
        int negated = -((state | 59) & ~shared);
        // doubled + negated reduces to branchCounter + 59; a counter of 1 gives 60.
        int next = (doubled & negated) + (negated | doubled);
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return out;
    }

    /**
     * A wrong element type in args fails at these casts with ClassCastException.
     */
    private static Object buildSessionManager(Object[] args) {
        CipherKeyWrapper cipherKeyWrapper = (CipherKeyWrapper)args[0];
        AuthenticatorManager authenticatorManager = (AuthenticatorManager)args[1];
        RequestFactory2 requestFactory = (RequestFactory2)args[2];
        TokenRequestGateway requestGateway = (TokenRequestGateway)args[3];
        ProfileRepository2 entitySource = (ProfileRepository2)args[4];
        UriStorage uriStorage = (UriStorage)args[5];
        AuthSessionManager authSessionManager = new AuthSessionManager(cipherKeyWrapper, authenticatorManager, requestFactory, requestGateway, entitySource, uriStorage);
        int state = branchCounter;
        int mixed = state ^ 49;
        // Equals branchCounter + 49; a counter of 1 gives 50.
        int next = (((state & 49) | mixed) << 1) - mixed;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return authSessionManager;
    }

    // Refreshes the cached free memory only once every 9615149 calls.
    public static int getFreeMemory() {
        // The first call (count 0) reads Runtime; calls 1 through 9615148 return the cache, and
        // call 9615149 reads again.
        int i = freeMemoryCalls;
        int result = i % 9615149;
        freeMemoryCalls = i + 1;
        if (result != 0) {
            return cachedFreeMemory;
        }
        // The long from Runtime is narrowed to int, keeping only its low 32 bits, so readings
        // above Integer.MAX_VALUE wrap.
        int free = (int) Runtime.getRuntime().freeMemory();
        cachedFreeMemory = free;
        return free;
    }

    /**
     * Stores the providers without querying them; none is called until xmpToString runs.
     */
    public ServiceFactory5(Provider configProvider, Provider tokenProvider, Provider keyProvider, Provider storageProvider, Provider networkProvider, Provider loggerProvider) {
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.keyProvider = keyProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ServiceFactory5 create(Provider configProvider, Provider tokenProvider, Provider keyProvider, Provider storageProvider, Provider networkProvider, Provider loggerProvider) {
        Object[] args = {configProvider, tokenProvider, keyProvider, storageProvider, networkProvider, loggerProvider};
        int freeMemory = TickSource.getStartTime();
        int uptime = EntityMapper6.queryCpuTime();
        // The cast to ServiceFactory5 requires dispatch to take its factory branch for this seed
        // pair (-428136939, 428136939).
        return (ServiceFactory5)dispatch(DependencyProvider2.nextSequence(), -428136939, uptime, SuccessConsumer.getThreadId(), args, 428136939, freeMemory);
    }
}
