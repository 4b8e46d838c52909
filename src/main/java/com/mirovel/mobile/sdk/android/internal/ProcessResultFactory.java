/*
 * Supplies AuthResult values as a dependency-injection provider. Construction (create) and
 * resolution (resultFor, provideResult) both pack their arguments into an Object[] and pass it to
 * dispatch. dispatch picks newFactory or newStore from a value that M_2 computes over caller
 * constants and runtime samples, and each caller casts the returned Object to the type it expects.
 * provideResult pulls a PreferencesLoader and a JsonMapper2 from the two injected providers and
 * pairs them with the stored PreferenceStoreFactory. Each path also rewrites the static cursor
 * from phase.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

/**
 * Provider for AuthResult. phase is never assigned in this class, so it stays 0 and each
 * cursor update yields a fixed value.
 */
public final  class ProcessResultFactory implements Provider {
    /**
     * Held as a plain factory rather than a provider; it becomes args[0], and newStore calls
     * openDefaultPreferences on it.
     */
    private final PreferenceStoreFactory handlerFactory;
    /**
     * Must yield a PreferencesLoader, because provideResult casts the result of get() to that
     * type.
     */
    private final Provider requestSource;
    /**
     * Must yield a JsonMapper2, which provideResult casts before dispatching.
     */
    private final Provider configSource;


    /**
     * Cached value returned by getProcessId; it stays 0 until the first call.
     */
    public static int processId;
    private static int phase;
    /**
     * Counts calls to getProcessId; the count read before the increment decides whether the pid is
     * read again.
     */
    public static int callCount;
    private static int cursor = 1;


    public ProcessResultFactory(PreferenceStoreFactory provider, Provider storeLoader, Provider mapper) {
        handlerFactory = provider;
        requestSource = storeLoader;
        configSource = mapper;
    }

    // Picks between building the factory and opening the store by an opaque predicate over the arguments.
    public static Object dispatch(int mixA, int mixB, int mixC, int mixD, int mixE, int mixF, Object[] args) {
        // The derived values are bitsAll = mixE | ~mixA | ~mixC, bitsB = mixA & ~mixC and bitsC =
        // (mixA & mixC) | ~mixE, and all three feed the weighted sums below.
        int invA = ~mixA;
        int invC = ~mixC;
        int bitsAll = mixE | invA | invC;
        int bitsB = ~(invA | mixC);
        int bitsC = ~(invA | invC) | ~mixE;
        // Both callers pass mixA and mixE as a near-negative pair, so the seed term is 0 + pid
        // from create and 1 + priority from resultFor.
        int token = M_2.t(mixF, -1176924877, (mixE + mixA + mixD) + (-1537480081 * mixB));
        int maskCore = M_2.g(token, -1647378432,
                mixF * -595421667 + (mixB * -758184159 + (mixD * 1018572655
                        + (bitsC * 431 + (bitsB * 431 + (bitsAll * -431 + (mixA * 1018572224 + (mixE * 1018573086 + 1206756779))))))),
                1518272512,
                1201733632 * token + (-1044512768 * mixF + (1226178560 * mixB + (1263140864 * mixD + (-1588055615 * bitsC
                        + (bitsB * -1588055615 + (1588055615 * bitsAll + (-1443770816 * mixA + (-324914750 * mixE - 1179058176))))))))
        );
        // The branch must match the caller's cast: create casts to ProcessResultFactory and
        // resultFor to AuthResult, and the other branch fails with ClassCastException.
        return maskCore == 1 ? newStore(args) : newFactory(args);
    }

    /**
     * Expects args in the order PreferenceStoreFactory, PreferencesLoader, JsonMapper2; any other
     * layout fails these casts.
     */
    private static Object newStore(Object[] args) {
        PreferenceStoreFactory factory =
                (PreferenceStoreFactory) args[0];
        PreferencesLoader prefsProvider =
                (PreferencesLoader) args[1];
        JsonMapper2 mapper =
                (JsonMapper2) args[2];
        int p = phase;
        cursor = ((p ^ 41) + ((p & 41) << 1)) % 128;
        AuthResult store = factory.openDefaultPreferences(prefsProvider, mapper);
       // Throws NullPointerException if openDefaultPreferences returned null.
       Preconditions.checkNotNullFromProvides(store);
        int p2 = phase;
        int n4 = p2 & 63;
        int n4or63 = p2 | 63;
        // This equals p2 + 63, so with phase at 0 the result is 63. cursor becomes 63, and the odd
        // result skips the ArithmeticException branch below.
        int result = ((n4 | n4or63) << 1) - (n4or63 ^ n4);
        cursor = result % 128;
        if (result % 2 == 0) {
            int divisionCheck = 52 / 0;
        }
        return store;
    }

    @Override
    public Object get() {
        int p = phase;
        // The sum equals p + 91, which is 91 here; the odd parity leaves the division branch
        // untaken.
        int sum = ((p & 91) ^ (p | 91)) + ((p & 91) << 1);
        cursor = sum % 128;
        int parity = sum % 2;
        AuthResult store = provideResult();
        if (parity == 0) {
            int divisionCheck = 82 / 0;
        }
        return store;
    }

    public static ProcessResultFactory create(PreferenceStoreFactory provider, Provider storeLoader, Provider mapper) {
        Object[] args = new Object[]{provider, storeLoader, mapper};
        int cpuTime = RegistrationErrorForwarder.sample();
        int pid = CipherKeyWrapper.getPid();
        int uptime = TickSource.nextStartUptime();
        int threadCount = ThreadCountSampler.sampleThreadCount();
        return (ProcessResultFactory) dispatch(497729377, uptime, cpuTime, pid, -497729377, threadCount, args);
    }

    public static int getProcessId() {
       // Because of the post-increment, the first call (n = 0) reads the pid, and so does every
       // 6363586th call after it; all other calls return the cache.
       int n = callCount++;
       int modResult = n % 6363586;
       if (modResult != 0) {
            return processId;
        }
        processId = android.os.Process.myPid();
        return processId;
    }

    public static AuthResult resultFor(PreferenceStoreFactory provider, PreferencesLoader storeLoader, JsonMapper2 mapper) {
        Object[] args = new Object[]{provider, storeLoader, mapper};
        int pid = CipherKeyWrapper.getPid();
        int priority = ValueSourceA.getPriority10();
        // Uses the same constant pair as provideResult, with mixA + mixE = 1.
        return (AuthResult) dispatch(-1214325681, PinErrorConsumer.resolveValue(), pid, priority, 1214325682, DerivationErrorMapper.uidSeed(), args);
    }

    private static Object newFactory(Object[] args) {
        PreferenceStoreFactory factory =
                (PreferenceStoreFactory) args[0];
        Provider storeLoader =
                (Provider) args[1];
        Provider mapper =
                (Provider) args[2];
        // Only stores the three sources; nothing is resolved until provideResult runs.
        ProcessResultFactory instance = new ProcessResultFactory(factory, storeLoader, mapper);
        int p = phase;
        int common = p & 67;
        int diff = (p | 67) & ~common;
        int doubled = common << 1;
        // This reduces to p + 67, so cursor becomes 67 while phase is 0.
        cursor = (((diff | doubled) << 1) - (diff ^ doubled)) % 128;
        return instance;
    }

    public AuthResult provideResult() {
        int p = phase;
        int mask = p & 11;
        int mask2 = p | 11;
        // mask + mask2 equals p + 11, giving 11 here.
        cursor = ((mask) + (mask2)) % 128;
        // Both providers are invoked again on every call.
        Object[] args = {handlerFactory, (PreferencesLoader) requestSource.get(), (JsonMapper2) configSource.get()};
        int pid = CipherKeyWrapper.getPid();
        int priority = ValueSourceA.getPriority10();
        int contextId = PinErrorConsumer.resolveValue();
        int tag = DerivationErrorMapper.uidSeed();
        AuthResult store0 = (AuthResult) dispatch(-1214325681, contextId, pid, priority, 1214325682, tag, args);
        int p2 = phase;
        int and65 = p2 & 65;
        int or65 = p2 | 65;
        cursor = ((and65) + (or65)) % 128;
        return store0;
    }
}
