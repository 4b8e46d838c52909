/*
 * Builds EntityLoader instances for Dagger from six suppliers, and can also build the provider
 * itself. get() calls buildComponent(), which fetches each supplier's value once and passes the
 * six values with TickSource numbers to dispatch. dispatch mixes its integer arguments and asks
 * M_2.g for a verdict, then builds either an EntityLoader from six dependencies or a
 * ComponentProvider7 from six providers. The static create and createFromSuppliers factories take
 * the same route. The static ints stateValue and dispatchState are rewritten along the way, mostly
 * as the other plus a constant modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class ComponentProvider7 implements Provider {
    /**
     * Backs getThreadId and is shared by all callers across all instances.
     */
    public static int threadIdCallCount;
    private static int stateValue;
    public static int cachedThreadId;
    private static int dispatchState = 1;
    private final Provider tokenSupplier;
    private final Provider storeSupplier;
    private final Provider configSupplier;
    private final Provider sessionSupplier;
    private final Provider keySupplier;
    private final Provider logSupplier;

    public ComponentProvider7(Provider tokenProvider, Provider storeProvider, Provider configProvider, Provider sessionProvider,
            Provider keyProvider, Provider logProvider) {
        this.tokenSupplier = tokenProvider;
        this.storeSupplier = storeProvider;
        this.configSupplier = configProvider;
        this.sessionSupplier = sessionProvider;
        this.keySupplier = keyProvider;
        this.logSupplier = logProvider;
    }

    // Refreshes the cached thread id once every 9511017 calls.
    public static int getThreadId() {
        // Counter 0 reads the current thread id and counters 1 to 9511016 return the cached one.
        // The value returned may therefore belong to whichever thread made the refreshing call.
        int count = threadIdCallCount;
        int i = count % 9511017;
        threadIdCallCount = count + 1;
        if (i != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    // The mixed arguments decide whether a loader or a provider gets built.
    public static Object dispatch(Object[] args, int i, int i1, int i2, int i3, int i4, int i5) {
        // i6 to i9 are bitwise mixes of i, i3 and i4 that enter the test below together with the
        // raw arguments.
        int i6 = ~i3;
        int i7 = ~(~i | i6);
        int i8 = ~i4 | ~(i6 | i);
        int i9 = i | i4 | i6;
        int t = M_2.t(i5, -1141649966, 1635157569 * i1 + (i4 + i3 + i2));
        // Any result from M_2.g other than 1 builds an EntityLoader from args, and a result of 1
        // builds a ComponentProvider7. args must therefore hold, slot by slot, the types the
        // chosen branch casts to.
        if (M_2.g(t, -671350784,
                i5 * 37969358 + (i1 * -1382509809 + (i2 * 1521345871
                + (i9 * 227 + (i8 * -227 + (i7 * -227 + (i3 * 1521346098 + (i4 * 1521345644 + 2088555610))))))),
                -1069809664,
                1631846400 * t + (1566572544 * i5 + (1462763520 * i1 + (1798307840 * i2 + (-1309823443 * i9
                + (1309823443 * i8 + (i7 * 1309823443 + (488484398 * i3 + (-1186836012 * i4 - 711983104))))))))) != 1) {
            ObservableRequester requester = (ObservableRequester) args[0];
            DatabaseRecovery databaseRecovery = (DatabaseRecovery) args[1];
            ChainBuilder chainBuilder = (ChainBuilder) args[2];
            ConditionalFlow componentHolder = (ConditionalFlow) args[3];
            HttpClient authorizationFlow = (HttpClient) args[4];
            ErrorMapper3 errorMapper = (ErrorMapper3) args[5];
            EntityLoader entityLoader = new EntityLoader(requester, databaseRecovery, chainBuilder, componentHolder,
                    authorizationFlow, errorMapper);
            int state = stateValue;
            // Equals (state + 69) % 128, since XOR plus twice AND is a sum. For example, a
            // stateValue of 100 gives 169 % 128 = 41.
            dispatchState = ((state ^ 0x45) + ((state & 0x45) << 1)) % 128;
            return entityLoader;
        }
        Provider tokenProvider = (Provider) args[0];
        Provider storeProvider = (Provider) args[1];
        Provider configProvider = (Provider) args[2];
        Provider sessionProvider = (Provider) args[3];
        Provider keyProvider = (Provider) args[4];
        Provider logProvider = (Provider) args[5];
        ComponentProvider7 provider = new ComponentProvider7(tokenProvider, storeProvider, configProvider,
                sessionProvider, keyProvider, logProvider);
        int state = stateValue;
        // i11 is state | 0x2d, and twice the OR minus the XOR is again a sum, so dispatchState
        // becomes (state + 45) % 128. A stateValue of 90 gives 135 % 128 = 7.
        int i10 = state & 0x2d;
        int i11 = -(-(state ^ 0x2d | i10));
        dispatchState = (((i10 | i11) << 1) - (i11 ^ i10)) % 128;
        return provider;
    }

    @Override
    public Object get() {
        int state = stateValue;
        // Twice the OR minus the XOR gives state + 103. For example, stateValue 25 gives 128, so
        // dispatchState becomes 0 and the even branch is taken.
        int i = ((state ^ 0x67 | state & 0x67) << 1) - (~state & 0x67 | state & ~0x67);
        dispatchState = i % 128;
        if (i % 2 == 0) {
            buildComponent();
            throw null;
        }
        return buildComponent();
    }

    public EntityLoader buildComponent() {
        int i = dispatchState;
        // i1 plus i2 is dispatchState + 23, so stateValue becomes (dispatchState + 23) % 128
        // before the suppliers are read.
        int i1 = i ^ 0x17;
        int i2 = -(-((i & 0x17) << 1));
        stateValue = ((i1 & i2) + (i2 | i1)) % 128;
        // Each supplier is asked once per build, in constructor order. A supplier returning the
        // wrong type fails its cast here with ClassCastException.
        Object[] args = {(ObservableRequester) tokenSupplier.get(), (DatabaseRecovery) storeSupplier.get(),
                (ChainBuilder) configSupplier.get(), (ConditionalFlow) sessionSupplier.get(),
                (HttpClient) keySupplier.get(), (ErrorMapper3) logSupplier.get()};
        // Arguments evaluate left to right, so seed goes in as i and salt as i2, with fresh reads
        // for i1 and i5. The fixed 1064053366 / -1064053366 pair matches the one create uses.
        int seed = TickSource.value();
        int salt = TickSource.value();
        EntityLoader entityLoader = (EntityLoader) dispatch(args, seed, TickSource.value(), salt, 1064053366,
                -1064053366, TickSource.value());
        int state = stateValue;
        // After the loader exists, dispatchState is recomputed by i_2.B from state & 4 and state |
        // 4.
        dispatchState = i_2.B(state & 4, state | 4, 1, 128);
        return entityLoader;
    }

    public static ComponentProvider7 createFromSuppliers(Provider provider, Provider provider2, Provider provider3, Provider provider4,
            Provider provider5, Provider provider6) {
        // The providers go into args in parameter order, the slot order the provider branch of
        // dispatch reads them in.
        Object[] args = {provider, provider2, provider3, provider4, provider5, provider6};
        int seed = TickSource.value();
        int salt = TickSource.value();
        return (ComponentProvider7) dispatch(args, seed, TickSource.value(), salt, -482252883, 482252884,
                TickSource.value());
    }

    public static EntityLoader create(ObservableRequester observableRequester, DatabaseRecovery databaseRecovery,
            ChainBuilder chainBuilder, ConditionalFlow componentHolder2, HttpClient authorizationFlow,
            ErrorMapper3 errorMapper3) {
        // Same route as buildComponent but with caller-supplied dependencies, so no supplier is
        // consulted.
        Object[] args = {observableRequester, databaseRecovery, chainBuilder, componentHolder2, authorizationFlow,
                errorMapper3};
        int seed = TickSource.value();
        int salt = TickSource.value();
        return (EntityLoader) dispatch(args, seed, TickSource.value(), salt, 1064053366, -1064053366,
                TickSource.value());
    }
}
