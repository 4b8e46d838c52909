/*
 * Supplies SessionManager instances from five Dagger suppliers, and can also build the provider
 * itself. get() calls buildResult(), which reads each supplier once and hands the five values with
 * TickSource numbers to dispatch. dispatch mixes its integer arguments and calls createManager
 * when M_2.g returns anything but 1, otherwise createProvider. The static create and
 * createFromSuppliers factories go through dispatch the same way. Every step rewrites one of the
 * static ints stateValue and dispatchState as the other plus a constant modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class EntityProvider2 implements Provider {
    /**
     * cachedMixedValue and mixCallCount back getMixedValue and are shared across all instances.
     */
    public static int cachedMixedValue;
    public static int mixCallCount;
    private static int dispatchState = 1;
    private static int stateValue;
    private final Provider tokenSupplier;
    private final Provider storeSupplier;
    private final Provider configSupplier;
    private final Provider sessionSupplier;
    private final Provider logSupplier;

    public EntityProvider2(Provider tokenProvider, Provider storeProvider, Provider configProvider, Provider sessionProvider,
            Provider logProvider) {
        this.tokenSupplier = tokenProvider;
        this.storeSupplier = storeProvider;
        this.configSupplier = configProvider;
        this.sessionSupplier = sessionProvider;
        this.logSupplier = logProvider;
    }

    // The mixed arguments decide whether a session manager or a provider gets built.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] args) {
        // i6, i10 and i11 are bitwise mixes of i, i2 and i4 that enter the M_2.g test with the raw
        // arguments.
        int i6 = i | i2;
        int i7 = ~i4;
        int i8 = ~i;
        int i9 = ~(i7 | i);
        int i10 = ~(~i2 | i7) | ~(i8 | i4) | i9;
        int i11 = ~(i4 | (i8 | i2)) | i9;
        int t = M_2.t(i5, -1035018111, 1881146393 * i1 + (i + i2 + i3));
        // A result other than 1 builds a SessionManager through createManager, and exactly 1
        // builds an EntityProvider2 through createProvider.
        if (M_2.g(t, 1550319616,
                i5 * 1329932787 + (i1 * -1331189957 + (i3 * -928100237
                + (i11 * 189 + (i10 * -189 + (i6 * -189 + (i2 * -928100048 + (i * -928100048 + 945860906))))))),
                1690828800,
                -1611137024 * t + (-182452224 * i5 + (1612709888 * i1 + (1696595968 * i3 + (674303503 * i11
                + (-674303503 * i10 + (i6 * -674303503 + (-1924067824 * i2 + (i * -1924067824 - 304087040))))))))) != 1) {
            return createManager(args);
        }
        return createProvider(args);
    }

    // Refreshes the cached mixed value once every 9245218 calls.
    public static int getMixedValue() {
        // Counter 0 recomputes the value with i_2.e, counters 1 to 9245217 reuse the cache, and
        // 9245218 recomputes it.
        int count = mixCallCount;
        int i = count % 9245218;
        mixCallCount = count + 1;
        if (i != 0) {
            return cachedMixedValue;
        }
        return cachedMixedValue = i_2.e(1756231060);
    }

    private static Object createProvider(Object[] args) {
        // Slots 0 to 4 must hold providers in constructor order, or the cast fails.
        Provider tokenProvider = (Provider) args[0];
        Provider storeProvider = (Provider) args[1];
        Provider configProvider = (Provider) args[2];
        Provider sessionProvider = (Provider) args[3];
        Provider logProvider = (Provider) args[4];
        EntityProvider2 entityProvider2 = new EntityProvider2(tokenProvider, storeProvider, configProvider,
                sessionProvider, logProvider);
        int i = stateValue;
        // Twice the OR minus the XOR is stateValue + 50, and -2 - ~x equals x - 1, so i1 is
        // stateValue + 49. For example, stateValue 100 gives 149 % 128 = 21.
        int i1 = -2 - ~(((i | 0x32) << 1) - (i ^ 0x32));
        dispatchState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 18 / 0;
        }
        return entityProvider2;
    }

    @Override
    public Object get() {
        int i = stateValue;
        // The exclusive part plus twice the AND is stateValue + 97, taken modulo 128.
        dispatchState = ((i & ~0x61 | ~i & 0x61) + ((i & 0x61) << 1)) % 128;
        SessionManager buildResult = buildResult();
        // stateValue is re-read because createManager may have rewritten it during buildResult. i3
        // is the XOR with 0x21 and i4 twice the AND, so dispatchState ends as (stateValue + 33) %
        // 128.
        int i1 = stateValue;
        int i2 = i1 & 0x21;
        int i3 = (i1 | 0x21) & ~i2;
        int i4 = -(-(i2 << 1));
        dispatchState = ((i3 & i4) + (i3 | i4)) % 128;
        return buildResult;
    }

    public SessionManager buildResult() {
        int i = stateValue;
        // AND plus OR is a sum, so dispatchState becomes (stateValue + 115) % 128. For example,
        // stateValue 20 gives 7.
        dispatchState = ((i & 0x73) + (i | 0x73)) % 128;
        // Each supplier is read once, in constructor order, and cast to the type createManager
        // expects in the same slot.
        Object[] args = {(ClientChallengeApi) tokenSupplier.get(), (TextCodec) storeSupplier.get(),
                (HttpErrorMapper) configSupplier.get(), (ErrorMapper12) sessionSupplier.get(),
                (ScopeNameResolver) logSupplier.get()};
        // seed goes in as i4 and salt as i3, with fresh TickSource reads for i1 and i5. The fixed
        // 810624380 / -810624380 pair is the one create uses.
        int seed = TickSource.value();
        int salt = TickSource.value();
        SessionManager sessionManager = (SessionManager) dispatch(810624380, TickSource.value(), -810624380,
                salt, seed, TickSource.value(), args);
        int i1 = stateValue;
        // Works out to (stateValue + 122) - 1, so dispatchState becomes (stateValue + 121) % 128,
        // using the stateValue dispatch left behind.
        dispatchState = (-2 - ~((i1 ^ 0x7a) + ((i1 & 0x7a) << 1))) % 128;
        return sessionManager;
    }

    private static Object createManager(Object[] args) {
        ClientChallengeApi clientChallengeApi = (ClientChallengeApi) args[0];
        TextCodec textCodec = (TextCodec) args[1];
        HttpErrorMapper httpErrorMapper = (HttpErrorMapper) args[2];
        ErrorMapper12 errorMapper12 = (ErrorMapper12) args[3];
        ScopeNameResolver scopeNameResolver = (ScopeNameResolver) args[4];
        SessionManager sessionManager = new SessionManager(clientChallengeApi, textCodec, httpErrorMapper,
                errorMapper12, scopeNameResolver);
        // i2 is twice (dispatchState | 0x21) and i3 is minus the XOR, so i4 = dispatchState + 33.
        // For example, dispatchState 95 gives 128, so stateValue becomes 0.
        int i = dispatchState;
        int i1 = i ^ 0x21;
        int i2 = (i & 0x21 | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        stateValue = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 60 / 0;
        }
        return sessionManager;
    }

    public static EntityProvider2 createFromSuppliers(Provider provider, Provider provider2, Provider provider3, Provider provider4,
            Provider provider5) {
        // Providers go into args in parameter order, matching the slots createProvider reads.
        Object[] args = {provider, provider2, provider3, provider4, provider5};
        int seed = TickSource.value();
        int salt = TickSource.value();
        return (EntityProvider2) dispatch(-1075137077, TickSource.value(), 1075137078, salt, seed,
                TickSource.value(), args);
    }

    public static SessionManager create(ClientChallengeApi clientChallengeApi, TextCodec textCodec,
            HttpErrorMapper httpErrorMapper, ErrorMapper12 errorMapper12, ScopeNameResolver scopeNameResolver) {
        // Builds from caller-supplied dependencies with the same fixed pair as buildResult, so no
        // supplier is consulted.
        Object[] args = {clientChallengeApi, textCodec, httpErrorMapper, errorMapper12, scopeNameResolver};
        int seed = TickSource.value();
        int salt = TickSource.value();
        return (SessionManager) dispatch(810624380, TickSource.value(), -810624380, salt, seed,
                TickSource.value(), args);
    }
}
