/*
 * Builds ProfileStore objects around a KeystoreCipher, either directly through createSession or on
 * each get from a stored Dagger provider, and wraps a provider in a new SessionProvider7 through
 * createProvider. Every route goes through the static dispatch, whose integer arguments choose
 * between buildSession and buildProvider, each reading params[0] as its own type. The static
 * stateIndex and opCounter hand a running value mod 128 between steps, and several steps throw
 * when its parity is wrong.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

import util.IntMixer;

public final class SessionProvider7 implements Provider {
    // Obfuscation state counters
    private static int stateIndex = 1;
    public static int threadCount;
    public static int threadCallCount;
    private static int opCounter;

    private final Provider provider;

    public SessionProvider7(Provider provider) { this.provider = provider; }

    // Opaque predicate: decides whether a session or a provider is built from params
    public static Object dispatch(int sha256Iterations, int offset, int length, int callerUid, int keysetId, int pbkdf2SaltLength, Object[] params) {
        // These masks and mixed only decide the branch; params is passed on untouched.
        int maskA = ~(~sha256Iterations | pbkdf2SaltLength) | offset;
        int notOffset = ~offset;
        int maskB = ~(notOffset | pbkdf2SaltLength) | ~(notOffset | sha256Iterations) | ~(pbkdf2SaltLength | sha256Iterations);
        int maskC = ~(sha256Iterations | ~pbkdf2SaltLength) | notOffset;
        int mixed = M_2.t(length, 111092868, -2137991558 * keysetId + (offset + pbkdf2SaltLength + callerUid));
        if (M_2.g(mixed, -1529348096,
                length * -746069772 + (keysetId * 1951436498 + (callerUid * -1469268067
                + (maskC * 362 + (maskB * -362 + (maskA * -362 + (pbkdf2SaltLength * -1469268429 + (offset * -1469267343 + 1003592187))))))),
                1762131968,
                -591921152 * mixed + (-1807745024 * length + (-1247805440 * keysetId + (-1290797056 * callerUid + (-1717982222 * maskC
                + (1717982222 * maskB + (maskA * 1717982222 + (427185167 * pbkdf2SaltLength + (-431794203 * offset - 566755328))))))))) != 1) {
            return buildSession(params);
        }
        return buildProvider(params);
    }

    private static Object buildSession(Object[] params) {
        KeystoreCipher keystoreCipher = (KeystoreCipher) params[0];
        ProfileStore sessionState = new ProfileStore(keystoreCipher);
        int state = stateIndex;
        // Equals stateIndex + 31, and an odd result throws NullPointerException; stateIndex 1
        // gives 32, even, so the ProfileStore is returned.
        int next = ((state | 0x1f) << 1) - (state ^ 0x1f);
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sessionState;
    }

    private static Object buildProvider(Object[] params) {
        Provider delegate = (Provider) params[0];
        SessionProvider7 created = new SessionProvider7(delegate);
        int state = opCounter;
        int flipped = state ^ 0x25;
        int doubled = (state & 0x25 | flipped) << 1;
        int negated = -flipped;
        // next works out to opCounter + 37, and an even result throws ArithmeticException;
        // opCounter 32 gives 69, odd, so the provider is returned.
        int next = (doubled & negated) + (doubled | negated);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 7 / 0;
        }
        return created;
    }

    public static int activeThreadCount() {
        int count = threadCallCount, slot = count % 6991150;
        threadCallCount = count + 1;
        // Thread.activeCount() runs only when the count is a multiple of 6991150, including the
        // first call; other calls return the cached threadCount.
        return slot == 0 ? (threadCount = Thread.activeCount()) : threadCount;
    }

    @Override
    public Object get() {
        int state = opCounter;
        // Equals (opCounter + 105) % 128; parity is taken before fetchSession but tested after it,
        // so the fetch and its state updates happen even when get then throws.
        int next = (state & ~0x69 | ~state & 0x69) + ((state & 0x69) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        ProfileStore session = fetchSession();
        if (parity == 0) {
            int trap = 60 / 0;
        }
        return session;
    }

    public static ProfileStore createSession(KeystoreCipher keystoreCipher) {
        Object[] args = new Object[1];
        args[0] = keystoreCipher;
        int activeThreads = RandomStringGenerator.cachedActiveCount();
        int threadId = TickSource.nextThreadId();
        int totalMemory = ResultProvider.sampleTotalMemory();
        // Uses the same constant pair as fetchSession; the cast to ProfileStore holds only when
        // dispatch takes the buildSession branch.
        return (ProfileStore) dispatch(activeThreads, -1543574412, ContextHolderProvider.readElapsedCpuTime(), threadId, totalMemory, 1543574412, args);
    }

    public static SessionProvider7 createProvider(Provider provider) {
        Object[] args = new Object[1];
        args[0] = provider;
        int timestamp = SaveTask.getMixedValue();
        int freeMemory = TickSource.getFreeMemory();
        int timestamp2 = SaveTask.getMixedValue();
        // The cast to SessionProvider7 holds only when this constant pair and the readings send
        // dispatch to buildProvider.
        return (SessionProvider7) dispatch(timestamp, 28958921, ServiceBundleProvider.getMaxMemory(), freeMemory, timestamp2, -28958920, args);
    }

    public ProfileStore fetchSession() {
        int state = opCounter;
        stateIndex = IntMixer.mixMod(state ^ 0x3c, (state & 0x3c) << 1, 1, 128);
        Object[] args = new Object[1];
        // The provider's result must be a KeystoreCipher, or the cast throws ClassCastException
        // before dispatch runs.
        args[0] = (KeystoreCipher) provider.get();
        int activeThreads = RandomStringGenerator.cachedActiveCount();
        int threadId = TickSource.nextThreadId();
        int totalMemory = ResultProvider.sampleTotalMemory();
        ProfileStore res = (ProfileStore) dispatch(activeThreads, -1543574412, ContextHolderProvider.readElapsedCpuTime(), threadId, totalMemory, 1543574412, args);
        int after = stateIndex;
        // Simplifies to (stateIndex + 13) % 128, and an odd result throws NullPointerException;
        // stateIndex 5 gives 18 and returns, stateIndex 4 gives 17 and throws.
        int next = ((after ^ 0xd | after & 0xd) << 1) - ~-(~after & 0xd | after & ~0xd) - 1;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return res;
    }
}
