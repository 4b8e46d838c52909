/*
 * Supplies a UriStorage for dependency injection by taking a ContentResolver and a UriProvider
 * from two injected providers and passing them to PreferenceStoreFactory.createUriStore. The
 * static catFactory and the providing paths, swigface and provideCurrent, all go through dispatch.
 * dispatch picks the construct branch or the createUriStore branch from the result of M_2.g over
 * its integer arguments. Every path also updates the shared static pair guardValue and guardSeed,
 * mostly as sums reduced modulo 128, so the value one call leaves is the input to the next.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.ContentResolver;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provides a UriStorage from PreferenceStoreFactory.createUriStore. The ContentResolver and the
 * UriProvider come from the two injected providers.
 */
public final class ResolverProvider implements Provider {
    /**
     * Cached thread priority, refreshed by samplePriority.
     */
    public static int priority;
    private static int guardValue;
    /**
     * Counts samplePriority calls; its value decides when priority is read again.
     */
    public static int callCount;
    private static int guardSeed = 1;
    private final PreferenceStoreFactory repositoryFactory;
    /**
     * Supplies the UriProvider that provideCurrent places at args[2].
     */
    private final Provider swigfaceGentyProvider;
    /**
     * Supplies the ContentResolver that provideCurrent places at args[1].
     */
    private final Provider terInterProvider;

    /**
     * The second argument feeds the ContentResolver and the third feeds the UriProvider. The
     * construct branch of dispatch passes args[1] and args[2] in that order.
     */
    public ResolverProvider(PreferenceStoreFactory repositoryFactory, Provider terInterProvider, Provider swigfaceGentyProvider) {
        this.repositoryFactory = repositoryFactory;
        this.terInterProvider = terInterProvider;
        this.swigfaceGentyProvider = swigfaceGentyProvider;
    }

    public static UriStorage swigface(PreferenceStoreFactory repositoryFactory, ContentResolver contentResolver, UriProvider contentSource) {
        // The args order matches the casts in swigface(Object[]), and the four TickSource samples
        // fill dispatch's other integer slots next to the fixed pair -2137397202 and 2137397203.
        Object[] args = {repositoryFactory, contentResolver, contentSource};
        int cycle = TickSource.sample();
        int pass = TickSource.sample();
        int run = TickSource.sample();
        return (UriStorage) dispatch(TickSource.sample(), cycle, pass, -2137397202, run, args, 2137397203);
    }

    // Chooses between building the provider and providing the value from the mixed arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] args, int i5) {
        // i8, i10 and i11 are bitwise mixes of i1, i3 and i5 that enter the weighted sums passed
        // to M_2.g, together with t from M_2.t.
        int i6 = ~i3;
        int i7 = ~i1;
        int i8 = ~(~i5 | i6) | ~(i6 | i1) | ~(i7 | i5 | i3);
        int i9 = i6 | i5;
        int i10 = ~(i1 | i5) | ~i9;
        int i11 = i9 | i7;
        int t = M_2.t(i, 327422179, -1468046718 * i4 + (i5 + i3 + i2));
        if (M_2.g(t, -1007288320,
                i * 1475409363 + (i4 * 1523302178 + (i2 * -645772719
                + (i11 * 652 + (i10 * -652 + (i8 * -652 + (i3 * -645772067 + (i5 * -645773371 + 280972133))))))),
                -492175360,
                286654464 * t + (743702528 * i + (1933049856 * i4 + (916193280 * i2 + (238267084 * i11
                + (-238267084 * i10 + (i8 * -238267084 + (1154460365 * i3 + (677926197 * i5 + 1810235392))))))))) != 1) {
            // Any result other than 1 builds a ResolverProvider from a factory and two Provider
            // providers.
            PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
            // Only an args array holding Provider instances at positions 1 and 2, as catFactory
            // builds, passes these casts.
            Provider provider = (Provider) args[1];
            Provider provider2 = (Provider) args[2];
            ResolverProvider resolverProvider = new ResolverProvider(factory, provider, provider2);
            // With the starting guardSeed of 1 this sets guardValue to (1 + 67) % 128 = 68.
            guardValue = (guardSeed + 67) % 128;
            return resolverProvider;
        }
        // Otherwise the args go to the createUriStore path, whose casts fit only the arrays built
        // by swigface and provideCurrent.
        return swigface(args);
    }

    /**
     * args must hold, in this order, a PreferenceStoreFactory, a ContentResolver and a UriProvider. Any
     * other order fails with ClassCastException.
     */
    private static Object swigface(Object[] args) {
        PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
        ContentResolver contentResolver = (ContentResolver) args[1];
        UriProvider contentSource = (UriProvider) args[2];
        int value = guardValue;
        // An XOR plus the shifted AND equals an ordinary sum, so guardSeed becomes (guardValue +
        // 45) % 128; for 68 that gives 113.
        guardSeed = ((value ^ 0x2d) + ((value & 0x2d) << 1)) % 128;
        UriStorage uriStorage = factory.createUriStore(contentResolver, contentSource);
        a.a_2.k(uriStorage);
        int current = guardValue;
        // i1 is current XOR 0x63 and i2 is twice their shared bits, so i3 equals current + 99;
        // from 68 that is 167, and guardSeed becomes 39.
        int i = current & 0x63;
        int i1 = (current | 0x63) & ~i;
        int i2 = i << 1;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return uriStorage;
    }

    @Override
    public Object get() {
        // The identity hash and the tick sample are computed and discarded; the result comes only
        // from provideCurrent.
        System.identityHashCode(this);
        TickSource.sample();
        UriStorage t = provideCurrent();
        int i = guardValue;
        // (i & 0x1f) + (i | 0x1f) equals i + 31, so guardSeed becomes (guardValue + 31) % 128.
        guardSeed = ((i & 0x1f) + (i | 0x1f)) % 128;
        return t;
    }

    public UriStorage provideCurrent() {
        int value = guardValue;
        // Twice (value | 0x15) minus value XOR 0x15 equals value + 21; an odd sum, such as 21 from
        // guardValue 0, takes the branch that returns the UriStorage.
        int i = ((value | 0x15) << 1) - (~value & 0x15 | value & ~0x15);
        guardSeed = i % 128;
        int i1 = i % 2;
        PreferenceStoreFactory factory = this.repositoryFactory;
        if (i1 != 0) {
            // Each call fetches a fresh ContentResolver and UriProvider from the injected
            // providers, in the order swigface(Object[]) casts them.
            Object[] args = {factory, (ContentResolver) this.terInterProvider.get(), (UriProvider) this.swigfaceGentyProvider.get()};
            int cycle = TickSource.sample();
            int pass = TickSource.sample();
            int run = TickSource.sample();
            UriStorage uriStorage = (UriStorage) dispatch(TickSource.sample(), cycle, pass, -2137397202, run, args, 2137397203);
            int seed = guardSeed;
            guardValue = M_2.v((seed | 0x44) << 1, seed ^ 0x44, -1, 128);
            return uriStorage;
        }
        Object[] args = {factory, (ContentResolver) this.terInterProvider.get(), (UriProvider) this.swigfaceGentyProvider.get()};
        int cycle = TickSource.sample();
        int pass = TickSource.sample();
        int run = TickSource.sample();
        UriStorage uriStorage = (UriStorage) dispatch(TickSource.sample(), cycle, pass, -2137397202, run, args, 2137397203);
        throw null;
    }

    public static ResolverProvider catFactory(PreferenceStoreFactory repositoryFactory, Provider provider, Provider provider2) {
        // The args follow constructor order and only fit dispatch's construct branch, which
        // returns the new ResolverProvider.
        Object[] args = {repositoryFactory, provider, provider2};
        int run = TickSource.sample();
        int turn = TickSource.sample();
        int spin = TickSource.sample();
        return (ResolverProvider) dispatch(TickSource.sample(), run, turn, -1268534643, spin, args, 1268534643);
    }

    public static int samplePriority() {
        int count = callCount;
        callCount = count + 1;
        // Calls 0, 9745187, 19490374 and so on read the current thread's priority and cache it;
        // every other call returns the cached value.
        if (count % 9745187 != 0) {
            return priority;
        }
        int m = Thread.currentThread().getPriority();
        priority = m;
        return m;
    }
}
