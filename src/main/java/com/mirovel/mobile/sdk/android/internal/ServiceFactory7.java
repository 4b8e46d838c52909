/*
 * Supplies a PreferencesLoader built from four injected providers, and can also create instances
 * of itself. Both jobs go through dispatch. Depending on what M_2.g returns, dispatch either
 * builds a PreferencesLoader directly from four Object entries or passes them to assemble, which
 * wraps them in a new ServiceFactory7. get, createHelper, dispatch and assemble share the static
 * dispatchCounter and dispatchState, each step setting one from the other plus a fixed offset
 * modulo 128. get, createHelper and assemble throw NullPointerException when their result is even.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.Context;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceFactory7 implements Provider {
    /**
     * These providers are read only in createHelper, which casts them in order to Context,
     * SecureValueCodec, JsonMapper2 and ErrorMapper14, whatever the field names say.
     */
    private final Provider contextProvider;
    private final Provider settingsProvider;
    private final Provider tokenProvider;
    private final Provider storageProvider;

    public static int callCount;
    public static int cachedFreeMemory;

    // Returns the cached value and refreshes it once every 7210377 calls.
    public static int nextFreeMemory() {
        // freeMemory() returns a long, so the cast keeps only its low 32 bits. callCount starts at
        // 0, so the first call already reads it.
        int call = callCount; callCount = call + 1; if (call % 7210377 != 0) { return cachedFreeMemory; }
        cachedFreeMemory = (int) Runtime.getRuntime().freeMemory(); return cachedFreeMemory;
    }

public ServiceFactory7(final Provider com_mirovel_mobile_sdk_android_internal_user_ReAuthenticateCallOrchestrator, final Provider com_mirovel_mobile_sdk_android_internal_SessionLoader, final Provider com_mirovel_mobile_sdk_android_internal_session_MirovelRequestGateway, final Provider com_mirovel_mobile_sdk_android_internal_offline_MirovelOfflineGateway) {

        this.contextProvider=com_mirovel_mobile_sdk_android_internal_user_ReAuthenticateCallOrchestrator;

        this.settingsProvider=com_mirovel_mobile_sdk_android_internal_SessionLoader;

        this.tokenProvider=com_mirovel_mobile_sdk_android_internal_session_MirovelRequestGateway;

        this.storageProvider=com_mirovel_mobile_sdk_android_internal_offline_MirovelOfflineGateway;

    }

private static int dispatchCounter;

private static int dispatchState = 1;

    // Builds either the loader or this factory from the arguments, chosen by an opaque selector.
    public static Object dispatch(int seedA, int seedB, int seedC, int key, int seedD, int keyOffset, Object[] args) {
        int notOffset = ~keyOffset;
        int mixA = ~(~seedC | key | keyOffset);
        int mixB = ~(~key | notOffset) | ~(notOffset | seedC) | mixA;
        int mixC = ~(seedC | (notOffset | key)) | mixA;
        int mixD = key | keyOffset;
        int selector = M_2.t(seedB, -1665280692, -1865910757 * seedA + (key + keyOffset + seedD));
        // Any value from M_2.g other than 1 builds the loader. A value of 1 sends args to
        // assemble.
        if (M_2.g(selector, -834797568,
                seedB * 1657508740 + (seedA * -195242759 + (seedD * -52583813
                + (mixD * 415 + (mixC * -415 + (mixB * 415 + (keyOffset * -52584228 + (key * -52584228 + 761582770))))))),
                1251344384,
                1566179328 * selector + (-912261120 * seedB + (-1540882432 * seedA + (1324875776 * seedD + (-2063747539 * mixD
                + (2063747539 * mixC + (mixB * -2063747539 + (-906343980 * keyOffset + (key * -906343980 - 215482368))))))))) != 1) {
            Context context = (Context) args[0];
            SecureValueCodec sourceHolder = (SecureValueCodec) args[1];
            JsonMapper2 preferenceSchema = (JsonMapper2) args[2];
            ErrorMapper14 errorMapper = (ErrorMapper14) args[3];
            PreferencesLoader _factory = new PreferencesLoader(context, sourceHolder, preferenceSchema, errorMapper);
            // Overwrites the counter createHelper set just before the call, using dispatchState
            // alone.
            dispatchCounter = (dispatchState + 49) % 128;
            return _factory;
        }
        return assemble(args);
    }

private static Object assemble(Object[] paramArrayOfObject) {

        Provider first=(Provider)paramArrayOfObject[0];
        Provider second=(Provider)paramArrayOfObject[1];
        Provider third=(Provider)paramArrayOfObject[2];
        Provider fourth=(Provider)paramArrayOfObject[3];

        ServiceFactory7 _factory=new ServiceFactory7(first, second, third, fourth);

        int oldCounter=dispatchCounter;

        // ~-y is y - 1, so newCounter is 2·(c | 0x2d) − (c ^ 0x2d), which equals dispatchCounter +
        // 45. assemble therefore completes only for an even dispatchCounter.
        int newCounter=((oldCounter ^ 0x2d | oldCounter & 0x2d) << 1) - ~-(~oldCounter & 0x2d | oldCounter & ~0x2d) - 1;

        dispatchState=newCounter % 128;

        if (newCounter % 2 == 0) {
            throw null;
        }
        return _factory;

    }

@Override
public Object get() {
        // newCounter_2 reduces to dispatchCounter + 121. From counter 0 this gives 121, which is
        // odd, so createHelper runs normally. createHelper leaves the counter at (121 + 49) % 128
        // = 42 and the state at 5, and then the state becomes 53. The counter stays even, so the
        // next call gives 163, which is odd again.
        int oldCounter=dispatchCounter;

        int low=oldCounter & 0x79;

        int doubled=(oldCounter ^ 0x79 | low) << 1;

        int negated=-((oldCounter | 0x79) & ~low);

        int newCounter_2=(doubled & negated) + (negated | doubled);

        dispatchState=newCounter_2 % 128;

        if (newCounter_2 % 2 == 0){
            createHelper();

            throw null;

        }
        PreferencesLoader _singletonFactory =createHelper();
        dispatchState=(dispatchCounter + 11) % 128;

        return _singletonFactory;

    }

public PreferencesLoader createHelper() {

        int oldState=dispatchState;

        int low=oldState & 0x47;

        int negated=-(-(oldState ^ 0x47 | low));

        // dispatchCounter becomes dispatchState + 71 modulo 128. The loader branch of dispatch
        // replaces it with dispatchState + 49 before anything reads it.
        dispatchCounter=(((low | negated) << 1) - (negated ^ low)) % 128;

        Object[] arrayOfObjects=new Object[]{(Context) contextProvider.get(), (SecureValueCodec) settingsProvider.get(), (JsonMapper2) tokenProvider.get(), (ErrorMapper14) storageProvider.get()};
        int argSeed=TickSource.nextValue();
        int uidSeed=TickSource.getUid();
        // TickSource.getUid() is called twice, filling both seedA and seedD. The cast needs
        // dispatch to take the loader branch.
        PreferencesLoader _factory=(PreferencesLoader)dispatch(TickSource.getUid(), TickSource.nextValue(), argSeed, -727218929, uidSeed, 727218929, arrayOfObjects);

        int updatedCounter=dispatchCounter;

        // newState is dispatchCounter + 91. When get returns normally, dispatchState is odd here,
        // so the counter is even and the sum is odd, skipping the throw.
        int mixed=updatedCounter ^ 0x5b;

        int carry=-(-((updatedCounter & 0x5b) << 1));

        int newState=((mixed | carry) << 1) - (carry ^ mixed);

        dispatchState=newState % 128;

        if (newState % 2 == 0) {
            throw null;
        }
        return _factory;

    }

public static ServiceFactory7 createFromProviders(Provider Provider, Provider Provider_1, Provider Provider_2, Provider Provider_3) {
        Object[] arrayOfObjects=new Object[]{Provider, Provider_1, Provider_2, Provider_3};
        int stateSeed=TickSource.nextValue();
        int tickSeed=TickSource.nextValue();
        // key and keyOffset sum to 1; the cast needs dispatch to take the assemble branch.
        ServiceFactory7 _factory=(ServiceFactory7)dispatch(TickSource.nextValue(), TickSource.nextValue(), stateSeed, 1839715272, tickSeed, -1839715271, arrayOfObjects);

        return _factory;

    }

public static PreferencesLoader createLoader(Context Context, SecureValueCodec SecureValueCodec, JsonMapper2 JsonMapper2, ErrorMapper14 ErrorMapper14) {

        Object[] arrayOfObjects=new Object[]{Context, SecureValueCodec, JsonMapper2, ErrorMapper14};
        int argSeed=TickSource.nextValue();
        int uidSeed=TickSource.getUid();
        // Uses the same dispatch call as createHelper without the steps before and after it, so
        // only the loader branch's own counter update runs.
        PreferencesLoader _factory=(PreferencesLoader)dispatch(TickSource.getUid(), TickSource.nextValue(), argSeed, -727218929, uidSeed, 727218929, arrayOfObjects);

        return _factory;

    }

}
