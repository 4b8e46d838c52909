/*
 * Supplies SslConfig instances, Dagger Provider style, from seven providers, and can also build
 * itself from seven providers. create, createInstance and buildClient pack their arguments into an
 * Object[] and call invokeFactory with a code, a matching check value and TickSource.cachedValue()
 * readings. invokeFactory feeds these through M_2.t and M_2.g and either constructs an SslConfig
 * from the array or hands the array to newInstanceFromArray for a ClientFactory3. get delegates to
 * buildClient, and phaseC and stateD are static counters shared by all calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.Context;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

public final class ClientFactory3 implements Provider {
    private static int phaseC = 1;
    /**
     * Call counter for getProcessUid; cachedUid holds the last uid it read.
     */
    public static int callCounter;
    private static int stateD;
    public static int cachedUid;
    /**
     * Whatever their names, buildClient casts these in order to Context, ApiConfig,
     * StreamBodyDecoder, KeyManagerProvider, KeyStoreWrapper, KeyStoreManager and
     * SslSocketFactoryProvider, the order SslConfig's constructor takes.
     */
    private final Provider contextProvider;
    private final Provider deviceProvider;
    private final Provider clientProvider;
    private final Provider storageProvider;
    private final Provider networkProvider;
    private final Provider tokenProvider;
    private final Provider settingsProvider;

    public ClientFactory3(Provider contextProvider, Provider deviceProvider, Provider clientProvider, Provider storageProvider,
            Provider networkProvider, Provider tokenProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.deviceProvider = deviceProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.tokenProvider = tokenProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Builds an SslConfig from already resolved dependencies, through the same invokeFactory code
     * and check that buildClient uses.
     */
    public static SslConfig createInstance(Context context, ApiConfig config, StreamBodyDecoder decoder,
            KeyManagerProvider keyManagerProvider, KeyStoreWrapper keyStoreWrapper, KeyStoreManager keyStoreManager,
            SslSocketFactoryProvider socketFactoryProvider) {
        Object[] args = {context, config, decoder, keyManagerProvider, keyStoreWrapper, keyStoreManager,
                socketFactoryProvider};
        // TickSource.cachedValue() is read four times, assigned to first, fourth and third, then
        // second inline; all four enter invokeFactory's mix.
        int first = TickSource.cachedValue();
        int fourth = TickSource.cachedValue();
        int third = TickSource.cachedValue();
        return (SslConfig) invokeFactory(1973949765, first, args, TickSource.cachedValue(), third, -1973949765,
                fourth);
    }

    /** Returns the process uid, refreshed once every 6393042 calls. */
    public static int getProcessUid() {
        // The first call sees count 0 and reads myUid; the next 6393041 calls return cachedUid.
        int count = ClientFactory3.callCounter;
        int remainder = count % 6393042;
        ClientFactory3.callCounter = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    /**
     * Callers pair code with a check: 1973949765 with -1973949765 where an SslConfig is expected,
     * -272521115 with 272521116 where a ClientFactory3 is expected. args must hold the seven
     * objects the chosen branch casts, in order, or a ClassCastException follows.
     */
    public static Object invokeFactory(int code, int first, Object[] args, int second, int third, int check,
            int fourth) {
        int notCode = ~code;
        // By De Morgan, andMask is first & code, orMask is ~check | (code & ~first) and allMask is
        // first | check | ~code; all three enter the second argument of M_2.g.
        int andMask = ~(~first | notCode);
        int orMask = ~check | ~(notCode | first);
        int allMask = first | check | notCode;
        int tag = M_2.t(second, -1141649966, 1635157569 * third + (check + code + fourth));
        if (M_2.g(tag, -671350784,
                second * 37969358 + (third * -1382509809 + (fourth * 1521345871
                + (allMask * 227 + (orMask * -227 + (andMask * -227 + (code * 1521346098 + (check * 1521345644
                + 2088555610))))))),
                -1069809664,
                1631846400 * tag + (1566572544 * second + (1462763520 * third + (1798307840 * fourth
                + (-1309823443 * allMask + (1309823443 * orMask + (andMask * 1309823443 + (488484398 * code
                + (-1186836012 * check - 711983104))))))))) != 1) {
            Context context = (Context) args[0];
            ApiConfig config = (ApiConfig) args[1];
            StreamBodyDecoder decoder = (StreamBodyDecoder) args[2];
            KeyManagerProvider keyManagerProvider = (KeyManagerProvider) args[3];
            KeyStoreWrapper keyStoreWrapper = (KeyStoreWrapper) args[4];
            KeyStoreManager keyStoreManager = (KeyStoreManager) args[5];
            SslSocketFactoryProvider socketFactoryProvider = (SslSocketFactoryProvider) args[6];
            SslConfig sslConfig = new SslConfig(context, config, decoder, keyManagerProvider, keyStoreWrapper,
                    keyStoreManager, socketFactoryProvider);
            // -2 - ~x equals x - 1, so phaseC becomes (stateD + 37) % 128.
            phaseC = (-2 - ~(stateD + 38)) % 128;
            return sslConfig;
        }
        return newInstanceFromArray(args);
    }

    /**
     * Counterpart of the SslConfig branch: args must hold seven Provider values in constructor
     * order.
     */
    private static Object newInstanceFromArray(Object[] args) {
        Provider contextProvider = (Provider) args[0];
        Provider deviceProvider = (Provider) args[1];
        Provider clientProvider = (Provider) args[2];
        Provider storageProvider = (Provider) args[3];
        Provider networkProvider = (Provider) args[4];
        Provider tokenProvider = (Provider) args[5];
        Provider settingsProvider = (Provider) args[6];
        ClientFactory3 factory = new ClientFactory3(contextProvider, deviceProvider, clientProvider, storageProvider,
                networkProvider, tokenProvider, settingsProvider);
        int next = phaseC + 31;
        stateD = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return factory;
    }

    @Override
    public Object get() {
        int phase = ClientFactory3.phaseC;
        int common = phase & 0x41;
        // common plus (phase ^ 0x41 | common) equals phase + 0x41, so next is phaseC + 65; phaseC
        // 1 gives 66.
        int next = common + (phase ^ 0x41 | common);
        stateD = next % 128;
        if (next % 2 != 0) {
            buildClient();
            throw null;
        }
        return buildClient();
    }

    /**
     * Calls each provider's get once per build, in field order, so nothing is kept between builds.
     */
    public SslConfig buildClient() {
        int state = ClientFactory3.stateD;
        // (s ^ 0x6f) + ((s & 0x6f) << 1) equals s + 111, so phaseC becomes (stateD + 111) % 128.
        phaseC = ((state ^ 0x6f) + ((state & 0x6f) << 1)) % 128;
        Object[] args = {(Context) contextProvider.get(), (ApiConfig) deviceProvider.get(),
                (StreamBodyDecoder) this.clientProvider.get(), (KeyManagerProvider) storageProvider.get(),
                (KeyStoreWrapper) networkProvider.get(), (KeyStoreManager) tokenProvider.get(),
                (SslSocketFactoryProvider) settingsProvider.get()};
        int first = TickSource.cachedValue();
        int fourth = TickSource.cachedValue();
        int third = TickSource.cachedValue();
        SslConfig sslConfig = (SslConfig) invokeFactory(1973949765, first, args, TickSource.cachedValue(), third,
                -1973949765, fourth);
        int currentState = ClientFactory3.stateD;
        // (s & 0x2e) + (s | 0x2e) equals s + 46, so next is stateD + 45.
        int next = (currentState & 0x2e) + (currentState | 0x2e) - 1;
        phaseC = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sslConfig;
    }

    /**
     * Static factory that builds the ClientFactory3 through invokeFactory rather than calling its
     * constructor directly.
     */
    public static ClientFactory3 create(Provider contextProvider, Provider deviceProvider, Provider clientProvider,
            Provider storageProvider, Provider networkProvider, Provider tokenProvider, Provider settingsProvider) {
        Object[] args = {contextProvider, deviceProvider, clientProvider, storageProvider, networkProvider,
                tokenProvider, settingsProvider};
        int first = TickSource.cachedValue();
        int fourth = TickSource.cachedValue();
        int third = TickSource.cachedValue();
        return (ClientFactory3) invokeFactory(-272521115, first, args, TickSource.cachedValue(), third, 272521116,
                fourth);
    }
}
