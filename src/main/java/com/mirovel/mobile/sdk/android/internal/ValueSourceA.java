/*
 * Dagger-style Provider that yields PasswordKeyCipher instances built from five injected
 * providers, with static factories alongside. All construction runs through dispatch. It passes
 * its integer arguments to M_2.t and M_2.g, and when M_2.g returns 1 it builds a PasswordKeyCipher
 * from typed dependencies in args; otherwise it builds a ValueSourceA from five providers.
 * createGateway and provideCipher pass one selector/complement constant pair, and
 * createFromProviders passes another. Static counters factoryTick and factoryPhase are updated
 * modulo 128 around each build.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ValueSourceA implements Provider {
    /**
     * getPriority10 uses this counter and cached value.
     */
    public static int callCount;
    public static int cachedPriority;
    private static int factoryTick = 1;
    private static int factoryPhase;
    /**
     * provideCipher reads these fields in declaration order and casts the results to
     * SecurePreferences, RandomGenerator, ByteCharWiper, CryptoFactory and CipherHelper. Providers
     * passed to the constructor must therefore follow that order, whatever the parameter names
     * say.
     */
    private final Provider storageProvider;
    private final Provider loggerProvider;
    private final Provider configProvider;
    private final Provider parametersProvider;
    private final Provider callbackProvider;

    public ValueSourceA(Provider storageProvider, Provider loggerProvider, Provider dbRunnerProvider, Provider parametersProvider, Provider pinForConfirmationConfigProvider) {
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = dbRunnerProvider;
        this.parametersProvider = parametersProvider;
        this.callbackProvider = pinForConfirmationConfigProvider;
    }

    // Creates either a PasswordKeyCipher or a ValueSourceA, depending on the selector arguments.
    public static Object dispatch(int base, int noise, int mask, int selector, int scale, int complement, Object[] args) {
        int notComplement = ~complement;
        int notMask = ~mask;
        // By De Morgan, bothSet is complement & mask and neitherSet is ~selector & ~mask. partial
        // and mixed combine the same three inputs in further ways for the M_2.g argument.
        int bothSet = ~(notComplement | notMask);
        int neitherSet = ~(selector | mask);
        int combined = bothSet | neitherSet;
        int notSelector = ~selector;
        int partial = bothSet | ~(notSelector | complement) | neitherSet;
        int mixed = ~(mask | (selector | complement)) | ~(notComplement | notSelector | notMask);
        int hashed = M_2.t(noise, 440487356, 1322235619 * scale + (selector + complement + base));
        if (M_2.g(hashed, -899022848,
                noise * -1869533796 + (scale * -982187909 + (base * 157035401
                + (mixed * 984 + (partial * 984 + (combined * -1968 + (complement * 157036385 + (selector * 157034417 + 1376579869))))))),
                -511311872,
                1251606528 * hashed + (-1410334720 * noise + (-942931968 * scale + (-691798016 * base + (410367768 * mixed
                + (partial * 410367768 + (-820735536 * combined + (-281430247 * complement + (-1102165783 * selector - 2100690944))))))))) != 1) {
            // On this path args must hold five Provider objects; on the other it must hold the
            // typed dependencies. A mismatch fails with ClassCastException.
            return getInstance(args);
        }
        SecurePreferences config = (SecurePreferences) args[0];
        RandomGenerator storage = (RandomGenerator) args[1];
        ByteCharWiper logger = (ByteCharWiper) args[2];
        CryptoFactory parameters = (CryptoFactory) args[3];
        CipherHelper pinForConfirmationConfig = (CipherHelper) args[4];
        PasswordKeyCipher passwordKeyCipher = new PasswordKeyCipher(config, storage, logger, parameters, pinForConfirmationConfig);
        int phase = ValueSourceA.factoryPhase;
        // xored plus carry equals phase + 0x75, and ((x|c)<<1) - (x^c) equals x + c. So this sets
        // factoryTick to (factoryPhase + 117) % 128; for example, phase 0 gives 117.
        int xored = phase ^ 0x75;
        int carry = -(-((phase & 0x75) << 1));
        factoryTick = (((xored | carry) << 1) - (carry ^ xored)) % 128;
        return passwordKeyCipher;
    }

    public static PasswordKeyCipher createGateway(
            SecurePreferences config,
            RandomGenerator storage,
            ByteCharWiper logger,
            CryptoFactory parameters,
            CipherHelper pinForConfirmationConfig
    ) {
        Object[] args = {config, storage, logger, parameters, pinForConfirmationConfig};
        int seed = SeedSource.readCpuTime();
        int count = TickSource.next();
        int priority = TickSource.next();
        return (PasswordKeyCipher) dispatch(count, SeedSource.readCpuTime(), seed, 1356490547, priority, -1356490546, args);
    }

    private static Object getInstance(Object[] args) {
        Provider storageProvider = (Provider) args[0];
        Provider loggerProvider = (Provider) args[1];
        Provider dbRunnerProvider = (Provider) args[2];
        Provider parametersProvider = (Provider) args[3];
        Provider pinForConfirmationConfigProvider = (Provider) args[4];
        ValueSourceA valueSource = new ValueSourceA(storageProvider, loggerProvider, dbRunnerProvider, parametersProvider, pinForConfirmationConfigProvider);
        int phase = ValueSourceA.factoryPhase;
        // xored is phase ^ 0x6b, and (x&c)+(x|c) equals x+c. So sum is factoryPhase + 107, and
        // phase 30 gives factoryTick 9.
        int xored = phase & ~0x6b | ~phase & 0x6b;
        int carry = (phase & 0x6b) << 1;
        int sum = (xored & carry) + (carry | xored);
        factoryTick = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return valueSource;
    }

    @Override
    public Object get() {
        // -2 - ~n equals n - 1, so this sets factoryTick to (factoryPhase + 89) % 128.
        factoryTick = (-2 - ~(factoryPhase + 90)) % 128;
        PasswordKeyCipher passwordKeyCipher = provideCipher();
        int tick = factoryTick;
        // doubled is 2*(tick|0x69), and subtracting xored leaves tick + 105. So factoryPhase
        // becomes (factoryTick + 105) % 128.
        int xored = tick ^ 0x69;
        int doubled = (tick & 0x69 | xored) << 1;
        int negated = -xored;
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        factoryPhase = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return passwordKeyCipher;
    }

    public PasswordKeyCipher provideCipher() {
        System.identityHashCode(this);
        TickSource.tick();
        // Every call fetches fresh values from all five providers, so any caching or scoping
        // depends on those providers.
        Object[] args = {(SecurePreferences) storageProvider.get(), (RandomGenerator) loggerProvider.get(),
                (ByteCharWiper) configProvider.get(), (CryptoFactory) parametersProvider.get(),
                (CipherHelper) callbackProvider.get()};
        int seed = SeedSource.readCpuTime();
        int count = TickSource.next();
        int priority = TickSource.next();
        // Passes the same selector and complement constants as createGateway, and casts the result
        // to PasswordKeyCipher.
        PasswordKeyCipher passwordKeyCipher = (PasswordKeyCipher) dispatch(count, SeedSource.readCpuTime(), seed, 1356490547, priority, -1356490546, args);
        int tick = factoryTick;
        // ((t|0x4f)<<1) - (t^0x4f) equals t + 79, so factoryPhase becomes (factoryTick + 79) %
        // 128.
        int sum = ((tick | 0x4f) << 1) - (tick ^ 0x4f);
        factoryPhase = sum % 128;
        if (sum % 2 != 0) {
            int unused = 27 / 0;
        }
        return passwordKeyCipher;
    }

    public static ValueSourceA createFromProviders(Provider storageProvider, Provider loggerProvider, Provider dbRunnerProvider, Provider parametersProvider, Provider pinForConfirmationConfigProvider) {
        Object[] args = {storageProvider, loggerProvider, dbRunnerProvider, parametersProvider, pinForConfirmationConfigProvider};
        int count = TickSource.next();
        int priority = TickSource.next();
        int state = TickSource.next();
        // The constant pair differs from createGateway's, and the result is cast to ValueSourceA.
        // Here the arguments are ordered base=priority, noise=next tick, mask=count, scale=state.
        return (ValueSourceA) dispatch(priority, TickSource.next(), count, 877027434, state, -877027434, args);
    }

    // Refreshes the cached thread priority once every 7027881 calls.
    public static int getPriority10() {
        int count = ValueSourceA.callCount;
        // Call 0 refreshes because its remainder is 0, and so do calls 7027881, 14055762 and so
        // on. Calls in between return the cached value.
        int remainder = count % 7027881;
        ValueSourceA.callCount = count + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }
}
