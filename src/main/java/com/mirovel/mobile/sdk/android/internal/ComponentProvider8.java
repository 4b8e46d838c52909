/*
 * Supplies an EncryptedRequestHandler built from eight injected providers, and can also create
 * instances of itself. Both jobs go through dispatch, which takes an Object array. Depending on
 * what M_2.g returns, dispatch either wraps the array in a new ComponentProvider8 or passes it to
 * assembleComponent, which casts the eight entries in order and calls the EncryptedRequestHandler
 * constructor. get, buildSdk, dispatch and assembleComponent share the static dispatchCounter and
 * dispatchState. Each step sets one of them from the other plus a fixed offset modulo 128, and
 * several steps throw when the result has a given parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import y3.ApiConfig;

public final class ComponentProvider8 implements Provider {
    /**
     * Each provider is read only in buildSdk, with one get() call per buildSdk call. Its value is
     * cast to the type at the same position in assembleComponent.
     */
    private final Provider dataProvider;
    private final Provider settingsProvider;
    private final Provider storageProvider;
    private final Provider networkProvider;
    private final Provider cryptoProvider;
    private final Provider tokenProvider;
    private final Provider clockProvider;
    private final Provider loggerProvider;

    public static int callCount;
    public static int cachedCallId;

    // Returns the cached value and refreshes it once every 5237247 calls.
    public static int nextCallId() {
        // callCount starts at 0, and 0 % 5237247 is 0, so the very first call already refreshes
        // cachedCallId.
        int call = callCount; callCount = call + 1; if (call % 5237247 != 0) { return cachedCallId; }
        cachedCallId = IntMixer.nextValue(); return cachedCallId;
    }

/**
 * Only position counts, and the parameter names do not match the fields. The first argument
 * becomes dataProvider, whose value buildSdk casts to ApiConfig, and so on down to loggerProvider,
 * cast to StoredValue.
 */
public ComponentProvider8(final Provider com_mirovel_mobile_sdk_android_internal_ssl_PinningTrustManagerFactory, final Provider com_mirovel_mobile_sdk_android_internal_user_SendConfirmationEmailConfirmationCallOrchestrator, final Provider com_mirovel_mobile_sdk_android_internal_user_TwoStepMobileAuthWithOtpCallOrchestrator, final Provider com_mirovel_mobile_sdk_android_internal_user_notification_SubscribeToUserConfirmationRecordsCallOrchestrator, final Provider com_mirovel_mobile_sdk_android_internal_session_MirovelRequestBlockingGateway, final Provider com_mirovel_mobile_sdk_android_net_EncryptedRequestRouter, final Provider com_mirovel_mobile_sdk_android_user_AccessUpnValidator, final Provider com_mirovel_mobile_sdk_android_internal_logging_FileSink) {

        this.dataProvider = com_mirovel_mobile_sdk_android_internal_ssl_PinningTrustManagerFactory;

        this.settingsProvider = com_mirovel_mobile_sdk_android_internal_user_SendConfirmationEmailConfirmationCallOrchestrator;

        this.storageProvider = com_mirovel_mobile_sdk_android_internal_user_TwoStepMobileAuthWithOtpCallOrchestrator;

        this.networkProvider = com_mirovel_mobile_sdk_android_internal_user_notification_SubscribeToUserConfirmationRecordsCallOrchestrator;

        this.cryptoProvider = com_mirovel_mobile_sdk_android_internal_session_MirovelRequestBlockingGateway;

        this.tokenProvider = com_mirovel_mobile_sdk_android_net_EncryptedRequestRouter;

        this.clockProvider = com_mirovel_mobile_sdk_android_user_AccessUpnValidator;

        this.loggerProvider = com_mirovel_mobile_sdk_android_internal_logging_FileSink;

    }

    static { cachedCallId = 0; callCount = 0; dispatchCounter = 1; dispatchState = 0; }
public static ComponentProvider8 createFactory(final Provider com_mirovel_mobile_sdk_android_internal_ssl_PinningTrustManagerFactory, final Provider com_mirovel_mobile_sdk_android_internal_user_SendConfirmationEmailConfirmationCallOrchestrator, final Provider com_mirovel_mobile_sdk_android_internal_user_TwoStepMobileAuthWithOtpCallOrchestrator, final Provider com_mirovel_mobile_sdk_android_internal_user_notification_SubscribeToUserConfirmationRecordsCallOrchestrator, final Provider com_mirovel_mobile_sdk_android_internal_session_MirovelRequestBlockingGateway, final Provider com_mirovel_mobile_sdk_android_net_EncryptedRequestRouter, final Provider com_mirovel_mobile_sdk_android_user_AccessUpnValidator, final Provider com_mirovel_mobile_sdk_android_internal_logging_FileSink) {
        // The order must match the constructor's parameters, because dispatch hands args[0] to
        // args[7] to it by position.
        Object[] arrayOfObjects=new Object[]{com_mirovel_mobile_sdk_android_internal_ssl_PinningTrustManagerFactory, com_mirovel_mobile_sdk_android_internal_user_SendConfirmationEmailConfirmationCallOrchestrator, com_mirovel_mobile_sdk_android_internal_user_TwoStepMobileAuthWithOtpCallOrchestrator, com_mirovel_mobile_sdk_android_internal_user_notification_SubscribeToUserConfirmationRecordsCallOrchestrator, com_mirovel_mobile_sdk_android_internal_session_MirovelRequestBlockingGateway, com_mirovel_mobile_sdk_android_net_EncryptedRequestRouter, com_mirovel_mobile_sdk_android_user_AccessUpnValidator, com_mirovel_mobile_sdk_android_internal_logging_FileSink};
        int uptime=UptimeProvider2.getUptimeMillis();
        int processThreadId=ProcessThreadCache.getProcessThreadId();
        int threadId=ThreadInfo.getFreeMemory();
        // key and keyOffset cancel here (-1046610424 + 1046610424 = 0). The cast succeeds only
        // when dispatch takes its first branch; a handler from the other branch would throw
        // ClassCastException.
        ComponentProvider8 _factory=(ComponentProvider8)dispatch(- 1046610424, processThreadId, TickSource.seed(), arrayOfObjects, 1046610424, threadId, uptime);

        return _factory;

    }

    // Builds either this factory or the handler from the arguments, chosen by an opaque selector.
    public static Object dispatch(int key, int seedA, int seedB, Object[] args, int keyOffset, int seedC, int seedD) {
        int notKey = ~key;
        int mixA = ~seedD | notKey;
        int mixB = ~keyOffset | ~mixA;
        int mixC = seedD | notKey;
        int mixD = ~(mixA | keyOffset);
        int selector = M_2.t(seedB, -1519595880, 1075552530 * seedC + (key + keyOffset + seedA));
        // Any value from M_2.g other than 1 builds a ComponentProvider8 from the first eight
        // entries. A value of 1 sends args to assembleComponent.
        if (M_2.g(selector, -1244921856,
                seedB * -1855850104 + (seedC * 1710852742 + (seedA * 251837547
                + (mixD * 937 + (mixC * -937 + (mixB * 937 + (keyOffset * 251838484 + (key * 251836610 + 257048825))))))),
                -1300496384,
                1415839744 * selector + (1111490560 * seedB + (-189792256 * seedC + (-1583874048 * seedA + (-533101253 * mixD
                + (533101253 * mixC + (mixB * -533101253 + (-2116975300 * keyOffset + (-1050772794 * key - 1639710720))))))))) != 1) {
            Provider first = (Provider) args[0];
            Provider second = (Provider) args[1];
            Provider third = (Provider) args[2];
            Provider fourth = (Provider) args[3];
            Provider fifth = (Provider) args[4];
            Provider sixth = (Provider) args[5];
            Provider seventh = (Provider) args[6];
            Provider eighth = (Provider) args[7];
            ComponentProvider8 _factory = new ComponentProvider8(first, second, third, fourth, fifth, sixth, seventh, eighth);
            // This reduces to counter + 79. The doubled term is 2·(counter | 0x4f), the negated
            // term is -(counter ^ 0x4f), and their sum is counter + 0x4f.
            int counter = dispatchCounter;
            int low = counter & 0x4f;
            int doubled = (counter ^ 0x4f | low) << 1;
            int negated = -((counter | 0x4f) & ~low);
            dispatchState = ((doubled & negated) + (negated | doubled)) % 128;
            return _factory;
        }
        return assembleComponent(args);
    }

    /**
     * dispatchCounter and dispatchState are static, so every instance reads and writes the same
     * pair.
     */
    private static int dispatchCounter;

    private static int dispatchState;

    @Override
    public Object get() {
        // next reduces to dispatchCounter + 41, and its parity picks the path. An odd value runs
        // buildSdk and then throws NullPointerException through throw null. From the initial
        // counter of 1, next is 42, which is even, so dispatchState becomes 42 and the handler is
        // returned.
        int counter = dispatchCounter;
        int doubled = (counter ^ 0x29 | counter & 0x29) << 1;
        int negated = -(~counter & 0x29 | counter & ~0x29);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        dispatchState = next % 128;
        if (next % 2 != 0) {
            buildSdk();
            throw null;
        }
        return buildSdk();
    }

public EncryptedRequestHandler buildSdk() {
        // This reduces to dispatchState + 57 modulo 128. Continuing the trace from get, a state of
        // 42 sets dispatchCounter to 99.
        int currentState=dispatchState;

        int doubled=(currentState ^ 0x39 | currentState & 0x39) << 1;

        int negated=-(~currentState & 0x39 | currentState & ~0x39);

        dispatchCounter=(((doubled | negated) << 1) - (negated ^ doubled)) % 128;

        // All eight providers are resolved in field order. A provider returning another type
        // throws ClassCastException here, before dispatch runs.
        Object[] arrayOfObjects=new Object[]{(ApiConfig) dataProvider.get(), (RequestFactory2) settingsProvider.get(), (CryptoProvider) storageProvider.get(), (TextCodec) networkProvider.get(), (JsonMapper2) cryptoProvider.get(), (EcKeyStoreManager) tokenProvider.get(), (RequestHandlerHelper) clockProvider.get(), (StoredValue) loggerProvider.get()};
        int callIndex=LoginTokenRequestMapper.nextCallIndex();
        int threadId=ThreadInfo.getFreeMemory();
        int startUptime=ProcessInfo6.getStartUptime();
        // key and keyOffset sum to 1 here. The cast needs dispatch to take the assembleComponent
        // branch.
        EncryptedRequestHandler _factory=(EncryptedRequestHandler)dispatch(- 586228699, threadId, UptimeProvider2.getUptimeMillis(), arrayOfObjects, 586228700, startUptime, callIndex);

        // adjusted works out to dispatchState + 3, because ~n is -n - 1. When coming from get,
        // dispatchState is even, so both this sum and the +57 in assembleComponent are odd and
        // neither throw is taken. In the trace, 42 gives 45.
        int nextState=dispatchState+ 4;

        int adjusted=~nextState + (nextState << 1);

        dispatchCounter=adjusted % 128;

        if (adjusted % 2 == 0) {
            throw null;
        }
        return _factory;
    }

    private static Object assembleComponent(Object[] paramArrayOfObject) {

        // Entries are read by position, so the array must follow the EncryptedRequestHandler
        // constructor's order.
        ApiConfig apiConfig=(ApiConfig)paramArrayOfObject[0];
        RequestFactory2 requestFactory=(RequestFactory2)paramArrayOfObject[1];
        CryptoProvider cryptoProvider=(CryptoProvider)paramArrayOfObject[2];
        TextCodec decoder=(TextCodec)paramArrayOfObject[3];
        JsonMapper2 preferenceSchema=(JsonMapper2)paramArrayOfObject[4];
        EcKeyStoreManager ecKeyStoreManager=(EcKeyStoreManager)paramArrayOfObject[5];
        RequestHandlerHelper requestHandlerHelper=(RequestHandlerHelper)paramArrayOfObject[6];
        StoredValue reflectionDispatcher=(StoredValue)paramArrayOfObject[7];

        EncryptedRequestHandler _factory = new EncryptedRequestHandler(apiConfig, requestFactory, cryptoProvider, decoder, preferenceSchema, ecKeyStoreManager, requestHandlerHelper, reflectionDispatcher);

        // newCounter is dispatchState + 57, because 2·(s | 0x39) − (s ^ 0x39) equals s + 0x39.
        // This path therefore completes only when dispatchState is even.
        int currentState=dispatchState;

        int newCounter=((currentState | 0x39) << 1) - (currentState ^ 0x39);

        dispatchCounter=newCounter % 128;

        if (newCounter % 2 == 0) {
            throw null;
        }
        return _factory;
    }

    /**
     * Uses the same dispatch call as buildSdk but skips its state updates. Whether
     * assembleComponent throws depends on whatever dispatchState the last call left.
     */
    public static EncryptedRequestHandler createSdk(ApiConfig apiConfig, RequestFactory2 requestFactory, CryptoProvider cryptoProvider, TextCodec decoder, JsonMapper2 preferenceSchema, EcKeyStoreManager ecKeyStoreManager, RequestHandlerHelper requestHandlerHelper, StoredValue reflectionDispatcher) {
        Object[] arrayOfObjects=new Object[]{apiConfig, requestFactory, cryptoProvider, decoder, preferenceSchema, ecKeyStoreManager, requestHandlerHelper, reflectionDispatcher};
        int callIndex=LoginTokenRequestMapper.nextCallIndex();
        int threadId=ThreadInfo.getFreeMemory();
        int startUptime=ProcessInfo6.getStartUptime();
        return (EncryptedRequestHandler)dispatch(- 586228699, threadId, UptimeProvider2.getUptimeMillis(), arrayOfObjects, 586228700, startUptime, callIndex);
    }

}
