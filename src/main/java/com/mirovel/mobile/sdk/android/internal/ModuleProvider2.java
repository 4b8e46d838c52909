/*
 * Supplies a TokenRequestGateway built from seven injected providers, and can also create
 * instances of itself. Both jobs go through dispatch. Depending on what M_2.g returns, dispatch
 * either passes the Object array to assemble, which casts the seven entries in order and calls the
 * TokenRequestGateway constructor, or wraps the array in a new ModuleProvider2. get, buildModel,
 * dispatch and assemble share the static dispatchState and dispatchCounter, each step setting one
 * from the other plus a fixed offset modulo 128. get and assemble divide by zero, throwing
 * ArithmeticException, when their result is odd.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ModuleProvider2 implements Provider {
    /**
     * Each provider is read only in buildModel and cast to the type at the same position in
     * assemble, regardless of its field name.
     */
    private final Provider remoteApiProvider;
    private final Provider sessionProvider;
    private final Provider sessionStoreProvider;
    private final Provider credentialProvider;
    private final Provider errorConverterProvider;
    private final Provider failureMapperProvider;
    private final Provider errorTranslatorProvider;

    public static int callCount;
    public static int cachedPid;

    static { cachedPid = 0; callCount = 0; dispatchState = 1; dispatchCounter = 0; }
    // Returns the cached value and refreshes it once every 5031139 calls.
public static int nextPid() {
        // callCount starts at 0, so the first call already reads Process.myPid().
        int call = callCount; callCount = call + 1; if (call % 5031139 != 0) { return cachedPid; }
        cachedPid = android.os.Process.myPid(); return cachedPid;
    }

/**
 * Only position matters, and field names do not follow parameter names. The first argument becomes
 * remoteApiProvider, whose value is cast to OAuthTokenApi, the second is cast to ProfileStore, and so
 * on.
 */
public ModuleProvider2(final Provider com_mirovel_mobile_sdk_android_internal_session_RequestFactory, final Provider com_mirovel_mobile_sdk_android_model_MirovelSDKConfigModel, final Provider com_mirovel_mobile_sdk_android_handlers_installation_UserDeviceManager, final Provider com_mirovel_mobile_sdk_android_internal_ssl_PinningTrustManagerFactory, final Provider com_mirovel_mobile_sdk_android_configmodel_MobileAuthCoordinator, final Provider com_mirovel_mobile_sdk_android_configmodel_CustomInfoHandler, final Provider com_mirovel_mobile_sdk_android_handlers_ListenersMapImpl) {

        this.remoteApiProvider=com_mirovel_mobile_sdk_android_internal_session_RequestFactory;

        this.sessionProvider=com_mirovel_mobile_sdk_android_model_MirovelSDKConfigModel;

        this.sessionStoreProvider=com_mirovel_mobile_sdk_android_handlers_installation_UserDeviceManager;

        this.credentialProvider=com_mirovel_mobile_sdk_android_internal_ssl_PinningTrustManagerFactory;

        this.errorConverterProvider=com_mirovel_mobile_sdk_android_configmodel_MobileAuthCoordinator;

        this.failureMapperProvider=com_mirovel_mobile_sdk_android_configmodel_CustomInfoHandler;

        this.errorTranslatorProvider=com_mirovel_mobile_sdk_android_handlers_ListenersMapImpl;

    }

    private static int dispatchState;

    private static int dispatchCounter;

    // Builds either the gateway or this factory from the arguments, chosen by an opaque selector.
    public static Object dispatch(int seedA, int key, int seedB, int seedC, int keyOffset, Object[] args, int seedD) {
        int notKey = ~key;
        int notSeedB = ~seedB;
        int mixA = ~(notKey | notSeedB) | ~(notKey | keyOffset);
        int notOffset = ~keyOffset;
        int mixB = ~(seedB | (notKey | notOffset)) | ~(key | keyOffset);
        int mixC = notKey | ~(notSeedB | notOffset);
        int selector = M_2.t(seedA, -1409401439, -1570926368 * seedC + (key + keyOffset + seedD));
        // Any value from M_2.g other than 1 goes to assemble. A value of 1 builds a
        // ModuleProvider2 from the first seven entries.
        if (M_2.g(selector, -1287520256,
                seedA * -1948647807 + (seedC * 1126552800 + (seedD * 1410159841
                + (mixC * 809 + (mixB * -809 + (mixA * -1618 + (keyOffset * 1410159032 + (key * 1410161459 + 847508490))))))),
                -1577189376,
                -1182662656 * selector + (-332922880 * seedA + (1124073472 * seedC + (1797783552 * seedD + (976596809 * mixC
                + (-976596809 * mixB + (-1953193618 * mixA + (821186744 * keyOffset + (-543990125 * key - 657981440))))))))) != 1) {
            return assemble(args);
        }
        Provider first = (Provider) args[0];
        Provider second = (Provider) args[1];
        Provider third = (Provider) args[2];
        Provider fourth = (Provider) args[3];
        Provider fifth = (Provider) args[4];
        Provider sixth = (Provider) args[5];
        Provider seventh = (Provider) args[6];
        ModuleProvider2 _factory = new ModuleProvider2(first, second, third, fourth, fifth, sixth, seventh);
        // dispatchState becomes dispatchCounter + 99 modulo 128, because 2·(c | 0x63) − (c ^ 0x63)
        // equals c + 0x63.
        int counter = dispatchCounter;
        int low = counter & 0x63;
        int doubled = (counter ^ 0x63 | low) << 1;
        int negated = -((counter | 0x63) & ~low);
        dispatchState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return _factory;
    }

    public static ModuleProvider2 createFactory(Provider Provider, Provider Provider_1, Provider Provider_2, Provider Provider_3, Provider Provider_4, Provider Provider_5, Provider Provider_6) {
        Object[] arrayOfObjects=new Object[]{Provider, Provider_1, Provider_2, Provider_3, Provider_4, Provider_5, Provider_6};
        int argSeed=TickSource.nextValue();
        int tickSeed=TickSource.nextValue();
        int stateSeed=TickSource.nextValue();
        // The three stored values are read before the fourth nextValue call, so the first fills
        // seedB, the second seedD, the third seedC and the fourth seedA. key and keyOffset sum to
        // 1, and the cast needs dispatch to take the factory branch.
        return (ModuleProvider2)dispatch(TickSource.nextValue(), -1561824247, argSeed, stateSeed, 1561824248, arrayOfObjects, tickSeed);
    }

    private static Object assemble(Object[] paramArrayOfObject) {

        // Entries are read by position; a wrong type in any slot throws ClassCastException.
        OAuthTokenApi remoteApi=(OAuthTokenApi)paramArrayOfObject[0];
        ProfileStore profileStore=(ProfileStore)paramArrayOfObject[1];
        AuthTokenStore sessionStore=(AuthTokenStore)paramArrayOfObject[2];
        CredentialStore credentialStore=(CredentialStore)paramArrayOfObject[3];
        ErrorConverter errorConverter=(ErrorConverter)paramArrayOfObject[4];
        FailureMapper failureMapper=(FailureMapper)paramArrayOfObject[5];
        ErrorTranslator errorTranslator=(ErrorTranslator)paramArrayOfObject[6];

        TokenRequestGateway _factory = new TokenRequestGateway(remoteApi, profileStore, sessionStore, credentialStore, errorConverter, failureMapper, errorTranslator);

        // negated reduces to oldState | 0x3d, which contains low. newCounter is therefore
        // (oldState & 0x3d) + (oldState | 0x3d), which equals oldState + 61. An even dispatchState
        // gives an odd sum and reaches 80 / 0.
        int oldState=dispatchState;

        int low=oldState & 0x3d;

        int negated=-(-(oldState ^ 0x3d | low));

        int newCounter=(low & negated) + (negated | low);

        dispatchCounter=newCounter % 128;

        if (newCounter % 2 != 0) {
            int trap = 80 / 0;
        }
        return _factory;
    }

public TokenRequestGateway buildModel() {

        int oldCounter_1=dispatchState;

        int low=oldCounter_1 & 0x6b;

        // dispatchCounter becomes dispatchState + 107 modulo 128; a state of 1 gives 108.
        dispatchCounter=(((oldCounter_1 ^ 0x6b | low) << 1) - ((oldCounter_1 | 0x6b) & ~low)) % 128;

        Object[] arrayOfObjects=new Object[]{(OAuthTokenApi) remoteApiProvider.get(), (ProfileStore) sessionProvider.get(), (AuthTokenStore) sessionStoreProvider.get(), (CredentialStore) credentialProvider.get(), (ErrorConverter) errorConverterProvider.get(), (FailureMapper) failureMapperProvider.get(), (ErrorTranslator) errorTranslatorProvider.get()};
        int codeSeed=TickSource.getCodeValue();
        int readSeed=TransformFunction.readFreeMemory();
        int heapSeed=HeapStatsRunnable.sample();
        // key and keyOffset cancel here. The cast needs the assemble branch, which overwrites
        // dispatchCounter before the next line reads it.
        TokenRequestGateway _factory=(TokenRequestGateway)dispatch(CipherKeyWrapper.getPid(), -678577868, codeSeed, heapSeed, 678577868, arrayOfObjects, readSeed);

        int updatedCounter=dispatchCounter;

        // x ^ m plus twice x & m equals x + m, so this sets dispatchState to dispatchCounter + 75
        // modulo 128. A counter of 62 gives 137 % 128 = 9.
        dispatchState=((updatedCounter ^ 0x4b) + ((updatedCounter & 0x4b) << 1)) % 128;

        return _factory;

    }

    /**
     * Uses the same dispatch call as buildModel without its state updates, so assemble checks
     * whatever dispatchState is current.
     */
    public static TokenRequestGateway createModel(OAuthTokenApi OAuthTokenApi, ProfileStore ProfileStore, AuthTokenStore AuthTokenStore, CredentialStore CredentialStore, ErrorConverter ErrorConverter, FailureMapper FailureMapper, ErrorTranslator ErrorTranslator) {

        Object[] arrayOfObjects=new Object[]{OAuthTokenApi, ProfileStore, AuthTokenStore, CredentialStore, ErrorConverter, FailureMapper, ErrorTranslator};
        int codeSeed=TickSource.getCodeValue();
        int readSeed=TransformFunction.readFreeMemory();
        int heapSeed=HeapStatsRunnable.sample();
        TokenRequestGateway _factory=(TokenRequestGateway)dispatch(CipherKeyWrapper.getPid(), -678577868, codeSeed, heapSeed, 678577868, arrayOfObjects, readSeed);

        return _factory;

    }

@Override
public Object get() {
        // newCounter_2 is dispatchState + 13, so get returns only when dispatchState is odd. From
        // the start value 1: 14 is even, buildModel sets the counter to 108, and assemble computes
        // 62 and passes. dispatchState then ends at 9, odd again, so repeated calls take the same
        // path.
        int newCounter_2=dispatchState + 13;

        dispatchCounter=newCounter_2%128;

        if (newCounter_2 % 2 != 0){
            TokenRequestGateway _singletonFactory =buildModel();

            int trap = 14 / 0;

            return _singletonFactory;

        }
        return buildModel();

    }

}
