/*
 * Provider (dagger.internal) that yields a SecureStorage built from the current values of four
 * providers. create, newInstance and getSecureStorage pack their four arguments into an array in
 * the same order and call dispatch. Depending on whether M_2.g returns 1, dispatch either wraps
 * the arguments in a new ProviderFactory4 or builds a SecureStorage from them. Each caller casts
 * the result to the type it expects, so its fixed mode/modeKey pair must steer dispatch to the
 * matching branch. The static stateIndex and stateFlag are stepped modulo 128 along the way, and
 * all instances share them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderFactory4 implements Provider {
    /**
     * Set by getPid on count 0 and on every 6326112th call after that; other calls return it as
     * cached.
     */
    public static int cachedPid;
    public static int callCount;
    private static int stateIndex;
    private static int stateFlag = 1;
    private final Provider entitySourceProvider;
    private final Provider preferencesRepositoryProvider;
    private final Provider preferenceStoreProvider;
    private final Provider encoderProvider;

    public ProviderFactory4(Provider entitySourceProvider, Provider preferencesRepositoryProvider,
                            Provider preferenceStoreProvider, Provider encoderProvider) {
        this.entitySourceProvider = entitySourceProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.encoderProvider = encoderProvider;
    }

    public static int getPid() {
        int n = callCount;
        callCount = n + 1;
        if (n % 6326112 != 0) return cachedPid;
        cachedPid = android.os.Process.myPid();
        return cachedPid;
    }

    // Depending on the mode arguments, builds either a factory from providers or a SecureStorage.
    public static Object dispatch(int seed, int salt, int mode, int mask, int offset, Object[] args, int modeKey) {
        // These four bitwise terms of mode, mask and modeKey, the hash and the raw inputs enter
        // M_2.g through two weighted sums, and only M_2.g's result picks the branch.
        int orTerm = ~(modeKey | mask) | mode;
        int notKey = ~modeKey;
        int andTerm = ~(~mode | notKey | mask);
        int mixTerm = ~(mask | mode) | ~(notKey | ~mask);
        int hash = M_2.t(salt, 2077170981, 1616745821 * seed + (modeKey + mode + offset));
        if (M_2.g(hash, -138936320,
                salt * 609114465 + (seed * 397062201 + (offset * -1558553459
                + (mixTerm * 457 + (andTerm * 457 + (orTerm * -457 + (mode * -1558553002 + (modeKey * -1558553916 + 318941677))))))),
                1630011392,
                345505792 * hash + (904921088 * salt + (-395313152 * seed + (321912832 * offset + (484569389 * mixTerm
                + (andTerm * 484569389 + (-484569389 * orTerm + (806482222 * mode + (-162656556 * modeKey + 1587019776))))))))) != 1) {
            // In this branch args must hold Providers, in constructor order.
            Provider entitySourceProvider = (Provider) args[0];
            Provider preferencesRepositoryProvider = (Provider) args[1];
            Provider preferenceStoreProvider = (Provider) args[2];
            Provider encoderProvider = (Provider) args[3];
            ProviderFactory4 factory = new ProviderFactory4(entitySourceProvider, preferencesRepositoryProvider,
                    preferenceStoreProvider, encoderProvider);
            int flag = stateFlag;
            stateIndex = M_2.f(flag & 0x29, ~-(-(flag | 0x29)), 1, 128);
            return factory;
        }
        // Here args must hold the instances themselves, read from the same four positions.
        return newSecureStorage(args);
    }

    public static SecureStorage newInstance(ProfileRepository2 entitySource, PreferencesRepository preferencesRepository,
                                            PreferenceStore2 preferenceStore, ByteToCharEncoder byteToCharEncoder) {
        Object[] args = {entitySource, preferencesRepository, preferenceStore, byteToCharEncoder};
        int mask = SeedSource.readCpuTime();
        int offset = SeedSource.readCpuTime();
        // mode + modeKey is 1 here, against 0 in create; getSecureStorage passes the same pair as
        // this method.
        return (SecureStorage) dispatch(SeedSource.readCpuTime(), SaltSource.nextMaxThreads(), -114918583, mask, offset, args, 114918584);
    }

    public SecureStorage getSecureStorage() {
        stateFlag = (stateIndex + 51) % 128;
        // Each call fetches fresh values from all four providers. When dispatch takes the
        // SecureStorage branch it builds a new instance, so nothing is cached between gets.
        Object[] args = {(ProfileRepository2) entitySourceProvider.get(),
                (PreferencesRepository) preferencesRepositoryProvider.get(),
                (PreferenceStore2) preferenceStoreProvider.get(),
                (ByteToCharEncoder) encoderProvider.get()};
        int mask = SeedSource.readCpuTime();
        int offset = SeedSource.readCpuTime();
        SecureStorage secureStorage = (SecureStorage) dispatch(SeedSource.readCpuTime(), SaltSource.nextMaxThreads(), -114918583, mask, offset, args, 114918584);
        int flag = stateFlag;
        int masked = flag & 0x51;
        int next = masked + (flag ^ 0x51 | masked);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return secureStorage;
    }

    @Override
    public Object get() {
        int flag = stateFlag;
        int shifted = (flag | 0x73) << 1;
        int negated = -(~flag & 0x73 | flag & ~0x73);
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        // Delegates to getSecureStorage, which does all of the provider access.
        SecureStorage secureStorage = this.getSecureStorage();
        if (parity != 0) {
            int trap = 63 / 0;
        }
        return secureStorage;
    }

    public static ProviderFactory4 create(Provider entitySourceProvider, Provider preferencesRepositoryProvider,
                                          Provider preferenceStoreProvider, Provider encoderProvider) {
        Object[] args = {entitySourceProvider, preferencesRepositoryProvider, preferenceStoreProvider, encoderProvider};
        int mask = TickSource.next();
        int offset = TickSource.next();
        // TickSource.next supplies the seed, mask and offset, and HashSource.currentUid supplies
        // the salt; mode and modeKey cancel to 0.
        return (ProviderFactory4) dispatch(TickSource.next(), HashSource.currentUid(), 1381218872, mask, offset, args, -1381218872);
    }

    private static Object newSecureStorage(Object[] args) {
        ProfileRepository2 entitySource = (ProfileRepository2) args[0];
        PreferencesRepository preferencesRepository = (PreferencesRepository) args[1];
        PreferenceStore2 preferenceStore = (PreferenceStore2) args[2];
        ByteToCharEncoder byteToCharEncoder = (ByteToCharEncoder) args[3];
        // Arguments are read by position and cast, so a wrong order fails with ClassCastException
        // before the constructor runs.
        SecureStorage secureStorage = new SecureStorage(entitySource, preferencesRepository, preferenceStore, byteToCharEncoder);
        int flag = stateFlag;
        int next = (flag ^ 0x34) + ((flag & 0x34) << 1) - 1;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return secureStorage;
    }
}
