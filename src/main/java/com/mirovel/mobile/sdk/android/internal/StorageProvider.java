/*
 * Supplies StorageSelector instances from two wrapped providers. get() calls createStorage, which
 * pulls an AppKeyProvider and an AppSignatureProvider and hands them to dispatch, expecting it to
 * land in buildStorage. The static factories of and createStorageFor reuse dispatch with their own
 * key pairs, so the branch dispatch picks decides what its Object[] args must hold. The static
 * counters state and stateB are shared by all instances and are rewritten by get, createStorage
 * and both builders.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class StorageProvider implements Provider {
    private static int state;
    private static int stateB = 1;
    private final Provider first;
    private final Provider second;
    public static int cachedStartTime;
    public static int callCount;

    // Refreshes the cached value only once every 9472001 calls.
    public static int getStartUptime() {
        // callCount starts at 0, so the first call reads the start time, and calls 2 through
        // 9472001 return the cached value.
        boolean skip = callCount++ % 9472001 != 0;
        if (skip) {
            return cachedStartTime;
        }
        // getStartUptimeMillis returns a long, and the int cast keeps only its low 32 bits.
        return cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
    }

    public StorageProvider(Provider storageProvider, Provider cacheProvider) {
        this.first = storageProvider;
        this.second = cacheProvider;
    }

    public StorageSelector createStorage() {
        int next = stateB + 75;
        state = next % 128;
        int parity = next % 2;
        // first is read before second, so every get() queries both wrapped providers again. A
        // provider that returns the wrong type fails at these casts.
        AppKeyProvider keyProvider = (AppKeyProvider) this.first.get();
        if (parity != 0) {
            Object[] args = {keyProvider, (AppSignatureProvider) this.second.get()};
            int mix = CpuTimeProbe2.getElapsedCpuTime();
            int noise = TickSource.sample();
            int salt = CpuTimeProbe2.getElapsedCpuTime();
            StorageSelector storage = (StorageSelector) dispatch(noise, -1794032884, 1794032884,
                    SessionProvider3.getThreadId(), salt, args, mix);
            int unreachable = 64 / 0;
            return storage;
        }
        Object[] args = {keyProvider, (AppSignatureProvider) this.second.get()};
        int mix = CpuTimeProbe2.getElapsedCpuTime();
        int noise = TickSource.sample();
        int salt = CpuTimeProbe2.getElapsedCpuTime();
        return (StorageSelector) dispatch(noise, -1794032884, 1794032884, SessionProvider3.getThreadId(), salt, args, mix);
    }

    /**
     * Builds a selector without a StorageProvider instance, using the same key pair as
     * createStorage so that dispatch takes the same branch.
     */
    public static StorageSelector createStorageFor(AppKeyProvider keyProvider, AppSignatureProvider cacheProvider) {
        Object[] args = {keyProvider, cacheProvider};
        int mix = CpuTimeProbe2.getElapsedCpuTime();
        int noise = TickSource.sample();
        int salt = CpuTimeProbe2.getElapsedCpuTime();
        return (StorageSelector) dispatch(noise, -1794032884, 1794032884, SessionProvider3.getThreadId(), salt, args, mix);
    }

    /**
     * Uses a different key pair from the selector factories. The result is cast to
     * StorageProvider, so dispatch must reach createPair for these keys.
     */
    public static StorageProvider of(Provider first, Provider second) {
        Object[] args = {first, second};
        int mix = SessionProvider3.getThreadId();
        int noise = TickSource.sample();
        int salt = TickSource.sample();
        return (StorageProvider) dispatch(noise, 757868820, -757868819, SessionProvider3.getThreadId(), salt, args, mix);
    }

    @Override
    public Object get() {
        state = (stateB + 125) % 128;
        // The value returned is the selector from createStorage. The update below changes only the
        // static counters.
        StorageSelector storage = this.createStorage();
        int current = stateB;
        int masked = current & 0x47;
        state = M_2.f((current ^ 0x47 | masked) << 1, ~-((current | 0x47) & ~masked), 1, 128);
        return storage;
    }

    private static Object buildStorage(Object[] args) {
        AppKeyProvider keyProvider = (AppKeyProvider) args[0];
        AppSignatureProvider signatureProvider = (AppSignatureProvider) args[1];
        // args[0] and args[1] must hold the types cast above, as the arrays built by createStorage
        // and createStorageFor do.
        StorageSelector storage = new StorageSelector(keyProvider, signatureProvider);
        int next = state + 87;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return storage;
    }

    private static Object createPair(Object[] args) {
        Provider firstProvider = (Provider) args[0];
        Provider secondProvider = (Provider) args[1];
        // Both args are taken as raw Providers, matching the array built in of.
        StorageProvider pair = new StorageProvider(firstProvider, secondProvider);
        int next = state + 115;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return pair;
    }

    // Chooses between building a selector and a provider from the mixed keys.
    public static Object dispatch(int noise, int keyLow, int keyHigh, int seed, int salt, Object[] args, int mix) {
        // highOrMix, maskA and maskB are bitwise mixes of the keys and mix. Together with mixed,
        // seed, salt and noise they form the inputs to M_2.g, and any result other than 1 sends
        // args to buildStorage.
        int highOrMix = keyHigh | mix;
        int notHigh = ~keyHigh;
        int maskA = ~(~mix | keyHigh) | ~(notHigh | keyLow | mix);
        int maskB = ~(mix | notHigh) | keyLow;
        int mixed = M_2.t(seed, 1026174006, 2127773517 * salt + (keyHigh + keyLow + noise));
        if (M_2.g(mixed, 287244288,
                seed * 664464834 + (salt * 1708896471 + (noise * 21309107
                + (maskB * 947 + (maskA * -947 + (highOrMix * 947 + (keyLow * 21308160 + (keyHigh * 21308160 + 1622758390))))))), 966983680,
                1105526784 * mixed + (-1434976256 * seed + (367263744 * salt + (-2089549824 * noise + (-1605095679 * maskB
                + (1605095679 * maskA + (highOrMix * -1605095679 + (-484454144 * keyLow + (keyHigh * -484454144 + 743702528))))))))) != 1) {
            return buildStorage(args);
        }
        return createPair(args);
    }
}
