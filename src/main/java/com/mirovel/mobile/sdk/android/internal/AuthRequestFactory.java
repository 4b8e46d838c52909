/*
 * Provides CipherKeyWrapper objects built from a Result and a FingerprintKeyCipher, which it pulls
 * from two injected providers. The static create and buildRequest methods pack their arguments
 * into an Object array and pass it to invoke, and the integer arguments decide whether invoke
 * builds a CipherKeyWrapper or a new AuthRequestFactory. On the instance side, get delegates to
 * providerResult, which resolves both providers and sends the pair through invoke. The static
 * fields ModelInstance and originalBuilderInstance are rewritten on each of these paths and shared
 * by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class AuthRequestFactory implements Provider {
    private static int ModelInstance;
    /**
     * Cache for getCachedUid, paired with the call counter uidCallCount below.
     */
    public static int cachedUid;
    public static int uidCallCount;
    private static int originalBuilderInstance = 1;
    private final Provider resultProvider;
    /**
     * Kept as a Provider and resolved on each providerResult call, so every call sees whatever the
     * provider currently returns.
     */
    private final Provider cipherKeyWrapperFactoryProvider;

    public AuthRequestFactory(final Provider resultProvider, final Provider cipherKeyWrapperFactoryProvider) {
        this.resultProvider = resultProvider;
        this.cipherKeyWrapperFactoryProvider = cipherKeyWrapperFactoryProvider;
    }

    public static AuthRequestFactory create(final Provider resultProvider, final Provider cipherKeyWrapperFactoryProvider) {
        Object[] args = {resultProvider, cipherKeyWrapperFactoryProvider};
        // The cast means create relies on invoke taking the getInstance branch for these
        // constants; a CipherKeyWrapper returned here would fail the cast with a
        // ClassCastException.
        return (AuthRequestFactory) invoke(TickSource.value(), TickSource.value(), -26319443, TickSource.value(), TickSource.value(),
                26319444, args);
    }

    // Opaque dispatch: either builds a CipherKeyWrapper or a new factory from the arguments.
    public static Object invoke(int i, int i1, int i2, int i3, int i4, int i5, Object[] args) {
        int i6 = ~i2;
        int i7 = ~(i6 | i);
        int i8 = ~(i6 | i5) | i7;
        int i9 = ~i5;
        int i10 = ~(~i | i6 | i5) | ~(i6 | i9 | i);
        int i11 = ~(i9 | i2) | i7;
        int t = M_2.t(i4, 2108813197, -1696018712 * i3 + (i2 + i5 + i1));
        if (M_2.g(t, -60686336,
                i4 * 155295761 + (i3 * -1290304248 + (i1 * 362004373
                + (i11 * 199 + (i10 * 199 + (i8 * -398 + (i5 * 362004174 + (i2 * 362004572 - 1408384217))))))),
                -1680474112,
                -1705377792 * t + (227278848 * i4 + (39845888 * i3 + (716963840 * i1 + (-504768533 * i11
                + (i10 * -504768533 + (1009537066 * i8 + (1221732374 * i5 + (212195308 * i2 - 2121662464))))))))) != 1) {
            // Slot 0 must be a Result and slot 1 a FingerprintKeyCipher, or the cast throws
            // ClassCastException.
            Result result = (Result) args[0];
            FingerprintKeyCipher fingerprintKeyCipher = (FingerprintKeyCipher) args[1];
            CipherKeyWrapper wrapper = new CipherKeyWrapper(result, fingerprintKeyCipher);
            int counter = originalBuilderInstance;
            ModelInstance = M_2.f((counter | 0x1a) << 1, counter ^ 0x1a, 1, 128);
            return wrapper;
        }
        // On this branch the same two slots must hold Providers instead.
        return getInstance(args);
    }

    public static CipherKeyWrapper buildRequest(Result result, FingerprintKeyCipher fingerprintKeyCipher) {
        Object[] args = {result, fingerprintKeyCipher};
        // Uses the same 710796313 and -710796313 pair as providerResult, and casts to
        // CipherKeyWrapper, so it expects the wrapper-building branch.
        return (CipherKeyWrapper) invoke(TickSource.value(), TickSource.value(), 710796313, TickSource.value(), TickSource.value(),
                -710796313, args);
    }

    // Returns the cached uid, refreshed once every 9339197 calls.
    public static int getCachedUid() {
        // Read the counter first, then bump it, so the first call sees 0 and 0 % 9339197 is 0.
        // That call reads the real uid, calls 2 through 9339197 return the cached value, and the
        // next refresh happens on call 9339198.
        int count = uidCallCount;
        int i = count % 9339197;
        uidCallCount = count + 1;
        if (i != 0) {
            return cachedUid;
        }
        // Assigns and returns in one step so the refreshing call also gets the fresh value.
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public Object get() {
        int counter = ModelInstance;
        int i = counter ^ 3;
        originalBuilderInstance = M_2.f((counter & 3 | i) << 1, ~-i, 1, 128);
        // The counter update before this call and the one after it both read ModelInstance, which
        // this call does not change.
        CipherKeyWrapper wrapper = providerResult();
        int counter1 = ModelInstance;
        int i1 = counter1 & 0xd;
        int i2 = -(-(counter1 ^ 0xd | i1));
        originalBuilderInstance = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        return wrapper;
    }

    public CipherKeyWrapper providerResult() {
        int counter = ModelInstance;
        int i = (counter ^ 0x7c) + ((counter & 0x7c) << 1) - 1;
        originalBuilderInstance = i % 128;
        int i1 = i % 2;
        // resultProvider is resolved before the branch, and cipherKeyWrapperFactoryProvider only
        // inside it, so the result provider is always asked first.
        Result result = (Result) resultProvider.get();
        if (i1 == 0) {
            Object[] args = {result, (FingerprintKeyCipher) cipherKeyWrapperFactoryProvider.get()};
            CipherKeyWrapper wrapper = (CipherKeyWrapper) invoke(TickSource.value(), TickSource.value(), 710796313, TickSource.value(),
                    TickSource.value(), -710796313, args);
            throw null;
        }
        Object[] args = {result, (FingerprintKeyCipher) cipherKeyWrapperFactoryProvider.get()};
        CipherKeyWrapper wrapper = (CipherKeyWrapper) invoke(TickSource.value(), TickSource.value(), 710796313, TickSource.value(),
                TickSource.value(), -710796313, args);
        originalBuilderInstance = (ModelInstance + 119) % 128;
        return wrapper;
    }

    private static Object getInstance(Object[] args) {
        // Both slots must be Providers, matching the constructor parameters.
        Provider resultProvider = (Provider) args[0];
        Provider cipherKeyWrapperFactoryProvider = (Provider) args[1];
        AuthRequestFactory factory = new AuthRequestFactory(resultProvider, cipherKeyWrapperFactoryProvider);
        int counter = ModelInstance;
        int i = counter & ~0x45 | ~counter & 0x45;
        int i1 = (counter & 0x45) << 1;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        originalBuilderInstance = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return factory;
    }
}
