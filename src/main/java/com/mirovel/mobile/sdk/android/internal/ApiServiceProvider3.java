/*
 * Supplies a ClientChallengeApi as a Dagger Provider. ApiServiceFactory builds the
 * ClientChallengeApi from a Retrofit instance. get and createService build it through forRetrofit,
 * and create builds the provider itself. Both static entry points pack their arguments into an
 * array and pass it to dispatch, whose predicate picks createInstance or buildService. The static
 * counters lastSlot and sequence are shared by all instances: each arithmetic step adds a constant
 * to one and stores the result mod 128 in the other, and some steps throw on a parity they reject.
 * queryTotalMemory is a separate cached reader of the runtime's total memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import a.a_2;

import androidx.datastore.preferences.protobuf.M_2;

import retrofit2.Retrofit;

public final class ApiServiceProvider3 implements Provider {

    private final ApiServiceFactory serviceFactory;
    /**
     * Each service build calls get() on this provider once and casts the result to Retrofit, so
     * any other type fails with ClassCastException.
     */
    private final Provider retrofitProvider;

    public ApiServiceProvider3(ApiServiceFactory apiServiceFactory, Provider retrofitProvider) {
        this.serviceFactory = apiServiceFactory;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Control-flow state; an even value ends in a NullPointerException
        int state = lastSlot;
        // The sum of a&b and a|b equals a+b, so next is lastSlot plus 41; with lastSlot 118, next
        // is 159, which is odd, so the service path runs.
        int next = (state & 0x29) + (state | 0x29);
        sequence = next % 128;
        if (next % 2 == 0) {
            // On the even path the service is still built before the throw.
            createService();
            throw null;
        }
        ClientChallengeApi service = createService();
        // lastSlot is read again because building the service through dispatch can rewrite it in
        // buildService.
        int current = lastSlot;
        int xor = current ^ 0x77;
        int carry = (current & 0x77) << 1;
        // xor plus the shifted carry is plain addition, so sum is lastSlot plus 119; for lastSlot
        // 90 that gives 209, which is odd, so the service is returned.
        int sum = (xor ^ carry) + ((carry & xor) << 1);
        sequence = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return service;
    }

    public ClientChallengeApi createService() {
        int state = lastSlot;
        int common = state & 0x4f;
        // The differing bits plus twice the common bits give state plus 79; lastSlot 118 yields
        // 197, which is odd, so the guarded path runs.
        int next = ((state | 0x4f) & ~common) + (common << 1);
        sequence = next % 128;
        // When next is odd, the service is returned after the guard. When it is even, the service
        // is still built and then the method throws, so the Retrofit lookup and factory call
        // happen either way.
        if (next % 2 != 0) {
            ClientChallengeApi service = forRetrofit(serviceFactory, (Retrofit) retrofitProvider.get());
            // Integrity guard: an out-of-range identity hash ends in an ArithmeticException
            int hash = System.identityHashCode(this);
            int notHash = ~hash;
            int hashPart1 = 0x137817a8 & notHash | 0xec87e857 & hash;
            int hashPart2 = 0x137817a8 & hash;
            int hashPart3 = hashPart1 & hashPart2 | hashPart1 ^ hashPart2;
            int hashPart4 = (hashPart3 | ~hashPart3) & ~hashPart3;
            int hashPart5 = (hashPart4 & 0x28c37ce2 | 0x28c37ce2 ^ hashPart4) * 262;
            int hashPart6 = 0x783e39a & hashPart5;
            int hashPart7 = -(-(hashPart5 ^ 0x783e39a | hashPart6));
            int hashPart8 = (hashPart6 & hashPart7) + (hashPart7 | hashPart6);
            int hashPart9 = hashPart8 & 0x9c89e55c;
            int hashPart10 = 0x9c89e55c | hashPart8;
            int hashPart11 = (hashPart9 ^ hashPart10) + ((hashPart10 & hashPart9) << 1);
            int hashPart12 = (hash | notHash) & ~hash;
            int hashPart13 = 0x137817a8 ^ hashPart12;
            int hashPart14 = hashPart12 & 0x137817a8;
            int hashPart15 = ~(hashPart14 & hashPart13 | hashPart13 ^ hashPart14);
            int hashPart16 = hashPart15 & 0x4014a0 | hashPart15 ^ 0x4014a0;
            int hashPart17 = -(-((hashPart16 & 0x28836842 | hashPart16 ^ 0x28836842) * 262));
            // hashValue depends only on the identity hash, which stays fixed for this object, so
            // only the limit varies between calls. Int overflow in the multiplications wraps
            // silently.
            int hashValue = (hashPart11 ^ hashPart17) - ~-(-((hashPart17 & hashPart11) << 1)) - 1;
            // The limit is derived from TickSource.next(), so it is recomputed on every call.
            int guard = TickSource.next();
            int limitPart1 = 0xa04e176a & guard;
            int limitPart2 = ~limitPart1 & (0xa04e176a | guard);
            int limitPart3 = ~(limitPart1 & limitPart2 | limitPart2 ^ limitPart1);
            int limitPart4 = ~guard | guard;
            int limitPart5 = ~guard & limitPart4;
            int limitPart6 = (limitPart5 | 0xdf014507) & 0x5fb1e895;
            int limitPart7 = (limitPart5 | 0xdfb1ed97) & ~limitPart6;
            int limitPart8 = ~(limitPart7 & limitPart6 | limitPart7 ^ limitPart6);
            int limitPart9 = limitPart3 & limitPart8;
            int limitPart10 = (limitPart3 | limitPart8) & ~limitPart9;
            int limitPart11 = 1456902351 - ~-(-((limitPart10 & limitPart9 | limitPart10 ^ limitPart9) * -406));
            int limitPart12 = ~guard & limitPart4;
            int limitPart13 = 0xa04e176a | limitPart12;
            int limitPart14 = limitPart13 & 0x20febaf8 | ~limitPart13 & 0xdf014507;
            int limitPart15 = limitPart13 & 0xdf014507;
            int limitPart16 = limitPart15 & limitPart14 | limitPart14 ^ limitPart15;
            int limitPart17 = -~-(-(((limitPart16 | ~limitPart16) & ~limitPart16) * -406));
            int limitPart18 = (limitPart11 ^ limitPart17) + ((limitPart17 & limitPart11) << 1) - 1;
            int limitPart19 = ~(guard & 0x20febaf8 | 0x20febaf8 ^ guard);
            int limitPart20 = limitPart12 & 0x5fb1e895;
            int limitPart21 = (limitPart12 | 0x5fb1e895) & ~limitPart20;
            int limitPart22 = ~(limitPart20 & limitPart21 | limitPart21 ^ limitPart20);
            int limitPart23 = -~((limitPart19 & limitPart22 | limitPart19 ^ limitPart22) * 406);
            if (hashValue > (limitPart18 ^ limitPart23) + ((limitPart23 & limitPart18) << 1) - 1) {
                int crash = 10 / 0;
            }
            return service;
        }
        ClientChallengeApi service = forRetrofit(serviceFactory, (Retrofit) retrofitProvider.get());
        throw null;
    }

    /**
     * Java evaluates arguments left to right, so the fourth TickSource value, passed as salt, is
     * drawn after seed, key and mask. The cast succeeds only if dispatch takes the createInstance
     * branch.
     */
    public static ApiServiceProvider3 create(ApiServiceFactory serviceFactory, Provider retrofitProvider) {
        Object[] args = {serviceFactory, retrofitProvider};
        int seed = TickSource.next();
        int key = TickSource.next();
        int mask = TickSource.next();
        return (ApiServiceProvider3) dispatch(key, args, TickSource.next(), seed, 1853502210, -1853502210, mask);
    }

    /**
     * Proxy for the factory method.
     */
    public static ClientChallengeApi forRetrofit(ApiServiceFactory serviceFactory, Retrofit retrofit) {
        // Packs the factory and Retrofit in the order buildService reads them. The cast succeeds
        // only if dispatch takes the buildService branch.
        Object[] args = {serviceFactory, retrofit};
        int seed = TickSource.next();
        int key = TickSource.next();
        int mask = TickSource.next();
        return (ClientChallengeApi) dispatch(key, args, TickSource.next(), seed, 1669371, -1669370, mask);
    }

    /**
     * createInstance and buildService write lastSlot, and get and createService read it. sequence
     * starts at 1 and flows the other way, so each step's parity depends on the step before it.
     */
    private static int lastSlot;
    public static int cachedTotalMemory;
    public static int totalMemoryCalls;
    private static int sequence = 1;
    public static int queryTotalMemory() {
        int slot = totalMemoryCalls;
        // The counter starts at 0, so the first call and each 5799604th call after it query
        // Runtime; other calls return the cached value. The long result keeps only its low 32
        // bits.
        if (slot % 5799604 == 0) {
            cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
            totalMemoryCalls = slot + 1;
            return cachedTotalMemory;
        }
        totalMemoryCalls = slot + 1;
        return cachedTotalMemory;
    }

    // Opaque predicate that picks between building the provider and building the service
    public static Object dispatch(int key, Object[] args, int salt, int seed, int left, int right, int mask) {
        // termA, termB and termC are bitwise blends of seed, left and right, used only as
        // coefficients in the predicate.
        int notRight = ~right;
        int notLeft = ~left;
        int termA = ~(notLeft | seed) | notRight;
        int notSeed = ~seed;
        int termB = ~(notLeft | notSeed | right);
        int termC = ~(seed | notRight) | notLeft | ~(notSeed | right);
        int mixed = M_2.t(salt, -1284996642, 325770565 * mask + (right + left + key));
        // Only M_2.g's result picks the branch: 1 builds a service and anything else builds a
        // provider. args must therefore hold the types that the chosen branch casts.
        if (M_2.g(mixed, -1931083776,
                salt * -291900814 + (mask * -1223611789 + (key * -1991010217
                + (termC * 906 + (termB * -906 + (termA * -906 + (left * -1991009311 + (right * -1991011123 + 595473426))))))),
                -1558839296,
                1116340224 * mixed + (-145752064 * salt + (-667418624 * mask + (-287834112 * key + (-1076876666 * termC
                + (1076876666 * termB + (termA * 1076876666 + (-1364710777 * left + (789042555 * right - 1205338112))))))))) != 1) {
            return createInstance(args);
        }
        return buildService(args);
    }

    /**
     * Expects args[0] to be an ApiServiceFactory and args[1] a Provider. Other types fail with
     * ClassCastException.
     */
    private static Object createInstance(Object[] args) {
        ApiServiceFactory serviceFactory = (ApiServiceFactory) args[0];
        Provider retrofitProvider = (Provider) args[1];
        ApiServiceProvider3 provider = new ApiServiceProvider3(serviceFactory, retrofitProvider);
        int state = sequence;
        int doubled = (state ^ 0x75 | state & 0x75) << 1;
        int negated = -(~state & 0x75 | state & ~0x75);
        // doubled plus negated is 2(s|0x75) minus (s^0x75), which equals sequence plus 117. From
        // the initial sequence 1 this is 118, which is even, so the provider is returned and
        // lastSlot becomes 118.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        lastSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }

    private static Object buildService(Object[] args) {
        ApiServiceFactory serviceFactory = (ApiServiceFactory) args[0];
        Retrofit retrofit = (Retrofit) args[1];
        // From sequence 79, next is 90, so lastSlot becomes 90 and parity is 0.
        int next = sequence + 11;
        lastSlot = next % 128;
        int parity = next % 2;
        // The factory and a_2.k both run before the parity check, so an odd parity throws only
        // after the service exists.
        ClientChallengeApi service = serviceFactory.createClientChallengeApi(retrofit);
        a_2.k(service);
        if (parity != 0) {
            throw null;
        }
        return service;
    }
}
