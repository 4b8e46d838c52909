/*
 * Supplies ObservableRequestHandler instances from three Dagger suppliers, and can also build the
 * provider itself. get() calls buildRepository(), which reads the three suppliers and passes their
 * values with TickSource numbers to dispatch. dispatch mixes its integer arguments and calls
 * createProvider when M_2.g returns anything but 1, otherwise createHandler. The static create and
 * createFromSuppliers factories use the same dispatch. The static ints nextState and dispatchState
 * are each rewritten as the other plus a constant modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionComponentProvider implements Provider {
    /**
     * uidCallCount and cachedUid back getUid and are shared by all instances.
     */
    public static int uidCallCount;
    public static int cachedUid;
    private static int nextState = 1;
    private static int dispatchState;
    private final Provider tokenSupplier;
    private final Provider storeSupplier;
    private final Provider configSupplier;

    public SessionComponentProvider(Provider tokenProvider, Provider storeProvider, Provider configProvider) {
        this.tokenSupplier = tokenProvider;
        this.storeSupplier = storeProvider;
        this.configSupplier = configProvider;
    }

    private static Object createHandler(Object[] args) {
        // args needs a requester, a registration handler and an error mapper in slots 0 to 2. On
        // the other branch the same slots hold providers.
        ObservableRequester requester = (ObservableRequester) args[0];
        AuthenticatorRegistrationHandler registrationHandler = (AuthenticatorRegistrationHandler) args[1];
        ErrorMapper8 errorMapper = (ErrorMapper8) args[2];
        ObservableRequestHandler handler = new ObservableRequestHandler(requester, registrationHandler, errorMapper);
        int i = dispatchState;
        // i2 is dispatchState ^ 0x67 and i3 twice the AND, so nextState becomes (dispatchState +
        // 103) % 128. For example, dispatchState 25 gives 0.
        int i1 = i & 0x67;
        int i2 = (i | 0x67) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        nextState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return handler;
    }

    // The mixed arguments decide whether a provider or a handler gets built.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] args, int i5) {
        // i9, i11 and i12 are bitwise mixes of i, i3 and i4 that join the raw arguments in the
        // M_2.g test.
        int i6 = ~i;
        int i7 = ~i3;
        int i8 = ~i4;
        int i9 = ~(i6 | i7 | i8) | ~(i3 | i4);
        int i10 = ~(i6 | i8);
        int i11 = i3 | i10;
        int i12 = ~(i4 | i) | (i10 | ~(i7 | i));
        int t = M_2.t(i5, 1729652556, 296844165 * i2 + (i + i3 + i1));
        // Anything other than 1 builds a SessionComponentProvider from providers, and exactly 1
        // builds an ObservableRequestHandler.
        if (M_2.g(t, 938541056,
                i5 * 1773125444 + (i2 * -698251017 + (i1 * -1181629109
                + (i12 * 118 + (i11 * -236 + (i9 * -118 + (i3 * -1181628991 + (i * -1181628991 + 1322814002))))))),
                -109772800,
                2117271552 * t + (-265289728 * i5 + (-279707648 * i2 + (-1606156288 * i1 + (-2088888926 * i12
                + (-117189444 * i11 + (2088888926 * i9 + (599922083 * i3 + (i * 599922083 - 580124672))))))))) != 1) {
            return createProvider(args);
        }
        return createHandler(args);
    }

    private static Object createProvider(Object[] args) {
        Provider tokenProvider = (Provider) args[0];
        Provider storeProvider = (Provider) args[1];
        Provider configProvider = (Provider) args[2];
        SessionComponentProvider provider = new SessionComponentProvider(tokenProvider, storeProvider, configProvider);
        int state = nextState;
        // XOR plus twice the AND is a sum, so dispatchState becomes (nextState + 99) % 128. For
        // example, nextState 29 gives 0.
        int i = state ^ 0x63;
        int i1 = (state & 0x63) << 1;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        dispatchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 32 / 0;
        }
        return provider;
    }

    @Override
    public Object get() {
        int i = dispatchState;
        // AND plus OR is dispatchState + 83. For example, dispatchState 45 gives 128, so nextState
        // becomes 0.
        int i1 = (i & 0x53) + (i | 0x53);
        nextState = i1 % 128;
        if (i1 % 2 == 0) {
            buildRepository();
            throw null;
        }
        return buildRepository();
    }

    public ObservableRequestHandler buildRepository() {
        int i = dispatchState;
        // The XOR part plus twice the AND is dispatchState + 11, so nextState becomes
        // (dispatchState + 11) % 128.
        int i1 = i & 0xb;
        int i2 = ((i | 0xb) & ~i1) + (i1 << 1);
        nextState = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] args = {(ObservableRequester) tokenSupplier.get(), (AuthenticatorRegistrationHandler) storeSupplier.get(),
                    (ErrorMapper8) configSupplier.get()};
            int seed = TickSource.value();
            ObservableRequestHandler handler = (ObservableRequestHandler) dispatch(-1167754500, TickSource.value(),
                    TickSource.value(), 1167754501, seed, args, TickSource.value());
            int i3 = 57 / 0;
            return handler;
        }
        // Both branches read the three suppliers once in constructor order and pass the fixed
        // -1167754500 / 1167754501 pair that create also uses.
        Object[] args = {(ObservableRequester) tokenSupplier.get(), (AuthenticatorRegistrationHandler) storeSupplier.get(),
                (ErrorMapper8) configSupplier.get()};
        // Only seed is read before the call. The other three TickSource reads happen left to
        // right, as i1, i2 and i5.
        int seed = TickSource.value();
        return (ObservableRequestHandler) dispatch(-1167754500, TickSource.value(), TickSource.value(),
                1167754501, seed, args, TickSource.value());
    }

    public static ObservableRequestHandler create(ObservableRequester observableRequester,
            AuthenticatorRegistrationHandler authenticatorRegistrationHandler, ErrorMapper8 errorMapper8) {
        Object[] args = {observableRequester, authenticatorRegistrationHandler, errorMapper8};
        int seed = TickSource.value();
        return (ObservableRequestHandler) dispatch(-1167754500, TickSource.value(), TickSource.value(),
                1167754501, seed, args, TickSource.value());
    }

    // Refreshes the cached uid once every 9766489 calls.
    public static int getUid() {
        // Counter 0 calls Process.myUid, counters 1 to 9766488 return the cached uid, and 9766489
        // reads it again.
        int count = uidCallCount;
        int i = count % 9766489;
        uidCallCount = count + 1;
        if (i != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    public static SessionComponentProvider createFromSuppliers(Provider provider, Provider provider2, Provider provider3) {
        // Passes the fixed pair 968976525 / -968976525, not the pair that create and
        // buildRepository pass.
        Object[] args = {provider, provider2, provider3};
        int seed = TickSource.value();
        return (SessionComponentProvider) dispatch(968976525, TickSource.value(), TickSource.value(),
                -968976525, seed, args, TickSource.value());
    }
}
