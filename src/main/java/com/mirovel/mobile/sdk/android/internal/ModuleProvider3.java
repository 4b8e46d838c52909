/*
 * Builds a RequestFactory2 from six dependencies, either pulled from six injected providers by
 * get() or passed straight to createComponent. Instances of this class come from createProvider.
 * Both paths go through dispatch, which picks buildComponent or buildProvider from a hashed mix of
 * its key arguments and four runtime values. The static counters sequence and lastSequence are
 * shared by every instance and thread, are updated with no locking, and are stepped modulo 128 on
 * each build and get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class ModuleProvider3 implements Provider {
    public static int elapsedRealtimeCache;
    public static int callCount;
    private static int sequence = 1;
    private static int lastSequence;
    /**
     * The six providers are read in constructor order by createClient, and each get() call fetches
     * from all six.
     */
    private final Provider sessionProvider;
    private final Provider userProvider;
    private final Provider storeProvider;
    private final Provider configProvider;
    private final Provider keyProvider;
    private final Provider cryptoProvider;

    public ModuleProvider3(final Provider sessionProvider, final Provider userProvider, final Provider storeProvider, final Provider configProvider, final Provider keyProvider, final Provider cryptoProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
        this.cryptoProvider = cryptoProvider;
    }

    /**
     * The caller casts the result to RequestFactory2 or ModuleProvider3, so the key pair it passes
     * must lead to the matching builder. The args array must also hold the types that builder
     * casts, in the same order, or a ClassCastException follows.
     */
    public static Object dispatch(int key, Object[] args, int keyOffset, int noise1, int noise2, int noise3, int noise4) {
        // These bitwise mixes of key, keyOffset and noise2 feed only the linear sums in the M_2.g
        // test below.
        int noneSet = ~(key | keyOffset | noise2);
        int notKey = ~key;
        int notOffset = ~keyOffset;
        int bothSet = ~(notKey | notOffset);
        int notNoise = ~noise2;
        int pairsSet = ~(notKey | notNoise) | bothSet | ~(notOffset | notNoise);
        int mixed = notNoise | bothSet;
        int hash = M_2.t(noise1, -719480883, 105149790 * noise4 + (key + keyOffset + noise3));
        // Opaque predicate chooses which object to build.
        if (M_2.g(hash, 1086324736,
                noise1 * -1121784475 + (noise4 * -759332242 + (noise3 * 910058489
                + (mixed * 484 + (pairsSet * 484 + (noneSet * -484 + (keyOffset * 910058005 + (key * 910058005 + 1460508013))))))),
                -1925185536,
                -155189248 * hash + (1702887424 * noise1 + (-654311424 * noise4 + (2071986176 * noise3 + (-1798143484 * mixed
                + (pairsSet * -1798143484 + (1798143484 * noneSet + (-424837635 * keyOffset + (key * -424837635 + 281018368))))))))) != 1) {
            return buildComponent(args);
        }
        return buildProvider(args);
    }

    private static Object buildComponent(Object[] args) {
        // The six casts here fix the order of the args array that createClient and createComponent
        // build.
        AccountStatusLoader accountStatusLoader = (AccountStatusLoader) args[0];
        AppTokenFactory appTokenFactory = (AppTokenFactory) args[1];
        RequestEncoder requestEncoder = (RequestEncoder) args[2];
        RequestInfoFactory requestInfoFactory = (RequestInfoFactory) args[3];
        ResourceLookup resourceLookup = (ResourceLookup) args[4];
        JsonMapper jsonMapper = (JsonMapper) args[5];
        RequestFactory2 component = new RequestFactory2(accountStatusLoader, appTokenFactory, requestEncoder, requestInfoFactory, resourceLookup, jsonMapper);
        int shifted = sequence + 84;
        // ~x + 2x equals x - 1, so next is sequence + 83; with sequence 1 that gives 84, an even
        // number, so the component is returned.
        int next = ~shifted + (shifted << 1);
        lastSequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return component;
    }

    private static Object buildProvider(Object[] args) {
        Provider first = (Provider) args[0];
        Provider second = (Provider) args[1];
        Provider third = (Provider) args[2];
        Provider fourth = (Provider) args[3];
        Provider fifth = (Provider) args[4];
        Provider sixth = (Provider) args[5];
        ModuleProvider3 provider = new ModuleProvider3(first, second, third, fourth, fifth, sixth);
        int current = sequence;
        int common = current & 0x7b;
        int combined = current ^ 0x7b | common;
        // (a|b)*2 - (a^b) equals a + b, so next is sequence + 123; with sequence 1 that gives 124,
        // which is even, so the provider is returned.
        int next = ((common | combined) << 1) - (combined ^ common);
        lastSequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return provider;
    }

    @Override
    public Object get() {
        // For example, lastSequence 84 gives 149, which stores 21 in sequence, and the odd sum
        // returns createClient's result.
        int next = lastSequence + 65;
        sequence = next % 128;
        if (next % 2 == 0) {
            this.createClient();
            throw null;
        }
        return this.createClient();
    }

    public RequestFactory2 createClient() {
        // dispatch's builder overwrites lastSequence afterwards, so this value only matters if
        // that build throws.
        ModuleProvider3.lastSequence = (sequence + 95) % 128;
        Object[] args = new Object[]{(AccountStatusLoader) this.sessionProvider.get(), (AppTokenFactory) this.userProvider.get(), (RequestEncoder) storeProvider.get(), (RequestInfoFactory) configProvider.get(), (ResourceLookup) keyProvider.get(), (JsonMapper) cryptoProvider.get()};
        int threadCount = ThreadCountProvider2.getThreadCount();
        int pid = ProcessInfo3.getPid();
        int threadId = ThreadIdHolder8.nextThreadId();
        // The key pair is the same one createComponent uses, so both paths reach the same builder
        // for the same runtime values.
        RequestFactory2 component = (RequestFactory2) dispatch(922444258, args, -922444258, ProcessStartTime2.queryProcessStartUptime(), threadCount, pid, threadId);
        int next = ModuleProvider3.lastSequence + 43;
        // (~(n&43)&n) | (n&43) equals n, so this stores (lastSequence + 43) % 128.
        sequence = (~(next & 43) & next | next & 43) % 128;
        return component;
    }

    public static RequestFactory2 createComponent(AccountStatusLoader accountStatusLoader, AppTokenFactory appTokenFactory, RequestEncoder requestEncoder, RequestInfoFactory requestInfoFactory, ResourceLookup resourceLookup, JsonMapper jsonMapper) {
        Object[] args = new Object[]{accountStatusLoader, appTokenFactory, requestEncoder, requestInfoFactory, resourceLookup, jsonMapper};
        int threadCount = ThreadCountProvider2.getThreadCount();
        int pid = ProcessInfo3.getPid();
        int threadId = ThreadIdHolder8.nextThreadId();
        return (RequestFactory2) dispatch(922444258, args, -922444258, ProcessStartTime2.queryProcessStartUptime(), threadCount, pid, threadId);
    }

    /**
     * The clock is read when callCount is a multiple of 9378162, which includes the first call at
     * count 0. Every other call returns the cached value. The long from elapsedRealtime is cut to
     * its low 32 bits, and once callCount wraps past Integer.MAX_VALUE the remainder can be
     * negative, which still counts as nonzero.
     */
    public static int nextElapsedSeed() {
        int count = callCount;
        int remainder = count % 9378162;
        callCount = count + 1;
        return remainder != 0 ? elapsedRealtimeCache : (elapsedRealtimeCache = (int) SystemClock.elapsedRealtime());
    }

    public static ModuleProvider3 createProvider(Provider sessionProvider, Provider userProvider, Provider storeProvider, Provider configProvider, Provider keyProvider, Provider cryptoProvider) {
        Object[] args = new Object[]{sessionProvider, userProvider, storeProvider, configProvider, keyProvider, cryptoProvider};
        int firstUptime = UptimeSampler.getUptime();
        int secondUptime = UptimeSampler.getUptime();
        int startTime = StartTimeHolder.getStartTime();
        // The key pair differs from the one createComponent uses, and the result is cast to
        // ModuleProvider3, so dispatch must reach buildProvider here.
        return (ModuleProvider3) dispatch(-891143857, args, 891143858, ThreadIdProvider6.getThreadId(), firstUptime, secondUptime, startTime);
    }
}
