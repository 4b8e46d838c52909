/*
 * Supplies ProfileRepository2 instances for dependency injection: each get call fetches a
 * ContentResolver and a UriProvider from two injected providers and has a PreferenceStoreFactory
 * build the repository from them. The static create and createSession entry points, and load, all
 * pack their inputs into a three-slot array and pass it through dispatch, whose M_2 result chooses
 * between constructing a new ResolverProvider2 and building a repository. Every path also rewrites
 * the static primaryState and secondaryState pair, which all instances share, reducing each update
 * modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.ContentResolver;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ResolverProvider2 implements Provider {

    /**
     * Together with secondaryState, static state shared by all instances; each path below reads
     * one of the pair and rewrites the other.
     */
    private static int primaryState = 0;
    private static int secondaryState = 1;
    private final Provider profileSupplier;
    private final Provider resolverSupplier;
    private final PreferenceStoreFactory source;
    /**
     * callCount and cachedResult are touched only by nextCallId.
     */
    public static int callCount;
    public static int cachedResult;

    public ResolverProvider2(final PreferenceStoreFactory source, final Provider resolverSupplier, final Provider profileSupplier) {
        this.source = source;
        this.resolverSupplier = resolverSupplier;
        this.profileSupplier = profileSupplier;
    }

    // Routes either to building a new provider or to creating an entity source, depending on the computed selector.
    public static Object dispatch(int key, int firstSeed, int negatedCode, Object[] args, int code, int secondSeed, int salt) {
        int invertedNegated = ~negatedCode;
        int invertedCode = ~code;
        // By De Morgan bothBits is negatedCode & code; seedBits is (secondSeed & negatedCode) |
        // bothBits, freeBits is (~secondSeed & negatedCode) | bothBits, and codeOnlyBits is code &
        // ~negatedCode.
        int bothBits = ~(invertedNegated | invertedCode);
        int seedBits = ~(~secondSeed | invertedNegated) | bothBits;
        int freeBits = ~(secondSeed | invertedNegated) | bothBits;
        int codeOnlyBits = ~(invertedCode | negatedCode);
        // The hash input adds negatedCode + code to firstSeed: createSession and load pass
        // -1773994473 and 1773994474, contributing 1, while create passes -1846374569 and
        // 1846374569, contributing 0.
        int hash = M_2.t(key, -1414784667, 104229478 * salt + (negatedCode + code + firstSeed));
        if (M_2.g(hash, 964034560,
                key * -87465523 + (salt * -1692676330 + (firstSeed * 256726089
                + (codeOnlyBits * 872 + (freeBits * 872 + (seedBits * 872 + (code * 256725217 + (negatedCode * 256725217 - 1927268364))))))),
                -1055260672,
                -1043988480 * hash + (-1146093568 * key + (-1784676352 * salt + (-370147328 * firstSeed + (23337000 * codeOnlyBits
                + (freeBits * 23337000 + (seedBits * 23337000 + (-393484327 * code + (negatedCode * -393484327 - 513802240))))))))) != 1) {
            // This branch expects args to hold a factory and two Provider objects in this order,
            // as create packs them.
            PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) args[0];
            Provider resolverSupplier = (Provider) args[1];
            Provider profileSupplier = (Provider) args[2];
            ResolverProvider2 provider = new ResolverProvider2(requestFactory, resolverSupplier, profileSupplier);
            int state = primaryState;
            secondaryState = IntMixer.addMod(state & 0x1e, state | 0x1e, 1, 128);
            return provider;
        }
        // The other branch hands the array to buildEntitySource, which expects a factory, a
        // ContentResolver and a UriProvider in slots 0 to 2.
        return buildEntitySource(args);
    }

    public static int nextCallId() {
        // callCount starts at 0, so the first call refreshes cachedResult from IntMixer, and so
        // does every 5288603rd call after it; otherwise the cached value is returned unchanged.
        if (callCount % 5288603 == 0) {
            cachedResult = IntMixer.nextValue();
        }
        callCount++;
        return cachedResult;
    }

    public static ProfileRepository2 createSession(PreferenceStoreFactory requestFactory, ContentResolver contentResolver,
                                             UriProvider profile) {
        // Slot order matches the casts in buildEntitySource.
        Object[] args = {requestFactory, contentResolver, profile};
        int secondSeed = TickSource.nextSeed();
        int firstSeed = TickSource.nextSeed();
        int salt = TickSource.nextSalt();
        return (ProfileRepository2) dispatch(TickSource.nextKey(), firstSeed, -1773994473, args, 1773994474, secondSeed, salt);
    }

    @Override
    public Object get() {
        int sum = ResolverProvider2.secondaryState + 16;
        // ~sum + 2 * sum equals sum - 1, so with secondaryState 1 the sum is 17 and primaryState
        // becomes 16.
        int mixed = ~sum + (sum << 1);
        primaryState = mixed % 128;
        int parity = mixed % 2;
        // Each call to get builds a fresh ProfileRepository2 through load.
        ProfileRepository2 entitySource = load();
        if (parity != 0) {
            int trap = 86 / 0;
        }
        int state = ResolverProvider2.secondaryState;
        int low = state & 0x57;
        // The second argument reduces to ~(state | 0x57), since (state ^ 0x57) | (state & 0x57) is
        // state | 0x57 and the two negations cancel.
        primaryState = M_2.f(low, ~-(-(state ^ 0x57 | low)), 1, 128);
        return entitySource;
    }

    public static ResolverProvider2 create(final PreferenceStoreFactory requestFactory, final Provider provider,
                                           final Provider provider2) {
        // Slot order matches the casts in dispatch's constructor branch.
        Object[] args = {requestFactory, provider, provider2};
        int secondSeed = TickSource.nextOffset();
        int firstSeed = TickSource.nextMask();
        int salt = TickSource.nextStep();
        return (ResolverProvider2) dispatch(TickSource.nextRoute(), firstSeed, -1846374569, args, 1846374569, secondSeed, salt);
    }

    public ProfileRepository2 load() {
        // -2 - ~x equals x - 1, so this sets primaryState to (secondaryState + 79) % 128; with
        // secondaryState 1 it becomes 80.
        primaryState = (-2 - ~(secondaryState + 80)) % 128;
        // Both suppliers are queried on every load, the resolver before the profile.
        Object[] args = {source, (ContentResolver) resolverSupplier.get(), (UriProvider) this.profileSupplier.get()};
        int secondSeed = TickSource.nextSeed();
        int firstSeed = TickSource.nextSeed();
        int salt = TickSource.nextSalt();
        ProfileRepository2 entitySource = (ProfileRepository2) dispatch(TickSource.nextKey(), firstSeed, -1773994473, args, 1773994474, secondSeed, salt);
        secondaryState = (primaryState + 87) % 128;
        return entitySource;
    }

    private static Object buildEntitySource(Object[] args) {
        PreferenceStoreFactory requestFactory = (PreferenceStoreFactory) args[0];
        ContentResolver contentResolver = (ContentResolver) args[1];
        UriProvider contentSource = (UriProvider) args[2];
        int state = primaryState;
        // The xor plus the shifted and is state + 0x6e, and -2 - ~y is y - 1, so secondaryState
        // becomes (state + 109) % 128.
        secondaryState = (-2 - ~((state ^ 0x6e) + ((state & 0x6e) << 1))) % 128;
        ProfileRepository2 entitySource = requestFactory.createResolverDataStore(contentResolver, contentSource);
        // Dagger's check throws NullPointerException if the factory returned null, so a null
        // repository is never returned from here.
        Preconditions.checkNotNullFromProvides(entitySource);
        int shifted = primaryState + 104;
        // As in get, mixed is shifted - 1, that is primaryState + 103.
        int mixed = ~shifted + (shifted << 1);
        secondaryState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return entitySource;
    }
}
