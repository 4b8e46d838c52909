/*
 * Builds an EntityCleanupCoordinator from seventeen dependency providers, in the shape of a Dagger
 * factory. get and provide pull one value from each provider, cast it to the type the coordinator
 * needs, and hand the values in a fixed order to newInstance, which calls the coordinator's
 * constructor. create is a static alternative to the constructor, and newInstance lets callers
 * build the coordinator from values they already hold. getCpuTime is a separate static helper that
 * caches a CPU-time reading in two static fields shared by every caller in the process.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

public final class SeventeenDependencyFactory implements Provider {
    /**
     * Counts getCpuTime calls across all instances. It is an int, so past Integer.MAX_VALUE it
     * wraps to negative values, and the modulo test in getCpuTime still works on those.
     */
    public static int callCount;
    /**
     * The last value read by getCpuTime. It stays 0 until the first call stores a reading.
     */
    public static int cachedCpuTime;
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;
    private final Provider seventhProvider;
    private final Provider eighthProvider;
    private final Provider ninthProvider;
    private final Provider tenthProvider;
    private final Provider eleventhProvider;
    private final Provider twelfthProvider;
    private final Provider thirteenthProvider;
    private final Provider fourteenthProvider;
    private final Provider fifteenthProvider;
    private final Provider sixteenthProvider;
    private final Provider seventeenthProvider;

    // Reads the elapsed CPU time again only on every 8827711th call; otherwise the cached value is returned.
    public static int getCpuTime() {
        int previousCount = callCount;
        callCount++;
        // Example: the first call sees previousCount 0 and reads the CPU time. The next 8827710
        // calls, with counts 1 through 8827710, return the cached value. The call that sees
        // 8827711 reads the time again.
        if (previousCount % 8827711 != 0) {
            return cachedCpuTime;
        }
        // getElapsedCpuTime returns a long in milliseconds, and the int cast keeps only its low 32
        // bits.
        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
        cachedCpuTime = cpuTime;
        return cpuTime;
    }

    /**
     * Only stores the providers and calls none of them, so no dependency is built until provide
     * runs.
     */
    public SeventeenDependencyFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider, Provider tenthProvider, Provider eleventhProvider, Provider twelfthProvider, Provider thirteenthProvider, Provider fourteenthProvider, Provider fifteenthProvider, Provider sixteenthProvider, Provider seventeenthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
        this.thirteenthProvider = thirteenthProvider;
        this.fourteenthProvider = fourteenthProvider;
        this.fifteenthProvider = fifteenthProvider;
        this.sixteenthProvider = sixteenthProvider;
        this.seventeenthProvider = seventeenthProvider;
    }

    @Override
    public Object get() {
        // Lets this factory act as an untyped Provider by delegating to the typed provide.
        return provide();
    }

    /**
     * Calls every provider exactly once per call, in field order, and builds a new coordinator
     * each time; nothing is cached here. The first twelve results are cast to AuthResult and the
     * last five to the repository and preference types. A provider that yields a different type
     * throws ClassCastException at its cast, and the providers after it are then not called.
     */
    public EntityCleanupCoordinator provide() {
        AuthResult instrumentationInfo = (AuthResult) firstProvider.get();
        AuthResult packageInfo = (AuthResult) secondProvider.get();
        AuthResult configInfo = (AuthResult) thirdProvider.get();
        AuthResult securityInfo = (AuthResult) fourthProvider.get();
        AuthResult reflectionInfo = (AuthResult) fifthProvider.get();
        AuthResult profileInfo = (AuthResult) sixthProvider.get();
        AuthResult lantern = (AuthResult) seventhProvider.get();
        AuthResult d2gPids = (AuthResult) eighthProvider.get();
        AuthResult d2gPidsHidden = (AuthResult) ninthProvider.get();
        AuthResult d2fPids = (AuthResult) tenthProvider.get();
        AuthResult frida = (AuthResult) eleventhProvider.get();
        AuthResult fridaServer = (AuthResult) twelfthProvider.get();
        CredentialRepository credentialRepository = (CredentialRepository) thirteenthProvider.get();
        PreferencesRepository preferencesRepository = (PreferencesRepository) fourteenthProvider.get();
        ProfileRepository2 entitySource = (ProfileRepository2) fifteenthProvider.get();
        PreferenceStore2 preferenceStore2 = (PreferenceStore2) sixteenthProvider.get();
        SecurePreferences config = (SecurePreferences) seventeenthProvider.get();
        // Argument order must match newInstance's parameters. Most of them share the type
        // AuthResult, so a swap would still compile but would pass the wrong results.
        EntityCleanupCoordinator instance = newInstance(instrumentationInfo, packageInfo, configInfo, securityInfo, reflectionInfo, profileInfo, lantern, d2gPids, d2gPidsHidden, d2fPids, frida, fridaServer, credentialRepository, preferencesRepository, entitySource, preferenceStore2, config);
        return instance;
    }

    public static SeventeenDependencyFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider, Provider tenthProvider, Provider eleventhProvider, Provider twelfthProvider, Provider thirteenthProvider, Provider fourteenthProvider, Provider fifteenthProvider, Provider sixteenthProvider, Provider seventeenthProvider) {
        // Equivalent to calling the constructor with the same seventeen providers in the same
        // order.
        return new SeventeenDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider, fifteenthProvider, sixteenthProvider, seventeenthProvider);
    }

    /**
     * Builds the coordinator straight from ready values without touching any provider, passing
     * them to the constructor in the order given.
     */
    public static EntityCleanupCoordinator newInstance(AuthResult instrumentationInfo, AuthResult packageInfo, AuthResult configInfo, AuthResult securityInfo, AuthResult reflectionInfo, AuthResult profileInfo, AuthResult lantern, AuthResult d2gPids, AuthResult d2gPidsHidden, AuthResult d2fPids, AuthResult frida, AuthResult fridaServer, CredentialRepository credentialRepository, PreferencesRepository preferencesRepository, ProfileRepository2 entitySource, PreferenceStore2 preferenceStore2, SecurePreferences config) {
        return new EntityCleanupCoordinator(instrumentationInfo, packageInfo, configInfo, securityInfo, reflectionInfo, profileInfo, lantern, d2gPids, d2gPidsHidden, d2fPids, frida, fridaServer, credentialRepository, preferencesRepository, entitySource, preferenceStore2, config);
    }
}
