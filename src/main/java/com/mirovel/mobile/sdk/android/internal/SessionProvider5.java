/*
 * Supplies SettingsRepository instances built from a ProfileRepository2, a ResolverConfig and a
 * UriStorage taken from three injected providers. Building both this provider and the repository
 * goes through createObject, which combines its integer arguments through M_2. When M_2.g does not
 * return 1, createObject builds a SettingsRepository from args; otherwise it builds a
 * SessionProvider5. get runs a comparison derived from this object's identity hash and calls
 * getSession, which queries the three providers on each call. rotatingIndex and previousIndex are
 * static counters modulo 128 shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider5 implements Provider {
    public static int callCounter;
    public static int nextTimestamp;
    /**
     * Yields the ProfileRepository2; tokenProvider yields the ResolverConfig and storeProvider the
     * UriStorage, as cast in getSession.
     */
    private final Provider clientProvider;
    private final Provider storeProvider;
    private final Provider tokenProvider;
    private static int rotatingIndex = 1;
    private static int previousIndex;

    
    /**
     * Refreshes the cached SystemClock.elapsedRealtime, narrowed to int so it wraps, when the call
     * count is a multiple of 5261618, first call included.
     */
    public static int nextTimestamp() {
        {
            int counter = callCounter;
            final int bucket = counter % 5261618;
            callCounter = counter + 1;
            if (bucket != 0) return nextTimestamp;
            return nextTimestamp = (int) SystemClock.elapsedRealtime();
        }
    }

    // Picks the object to build from the mixed arguments: a SettingsRepository or a SessionProvider5.
    public static Object createObject(int seed, int salt, int mode, Object[] args, int limit, int key, int mask) {
        int notMask = ~mask;
        int notSalt = ~salt;
        int maskOnly = ~(notMask | key);
        int notKey = ~key;
        int notKeyOrMask = notKey | mask;
        int keyOnly = ~(salt | notKeyOrMask);
        int saltMaskTerm = ~(notMask | notSalt) | maskOnly | keyOnly;
        int keyTerm = keyOnly | ~(notMask | notKey | notSalt);
        int maskTerm = ~notKeyOrMask | maskOnly;
        // The branch depends only on whether M_2.g returns 1; the bitwise terms combine key, mask
        // and salt purely as its inputs.
        int mixed = M_2.t(seed, -1595597844, -573665793 * limit + (mask + key + mode));
        if (M_2.g(mixed, 1827733504,
                seed * -1943733020 + (limit * 1405922725 + (mode * 2143800411
                + (maskTerm * 162 + (keyTerm * 324 + (saltMaskTerm * -324 + (key * 2143800249 + (mask * 2143800573 - 1595758))))))),
                -911933440,
                497221632 * mixed + (833617920 * seed + (1316749312 * limit + (-377225216 * mode + (-1410634874 * maskTerm
                + (1473697548 * keyTerm + (-1473697548 * saltMaskTerm + (1033409659 * key + (-1787860089 * mask + 959184896)))))))))
                != 1) {
            // args must be ordered as SettingsRepository's constructor expects: remote profiles,
            // local tokens, then credentials.
            ProfileRepository2 remoteProfiles = (ProfileRepository2) args[0];
            ResolverConfig localTokens = (ResolverConfig) args[1];
            UriStorage credentials = (UriStorage) args[2];
            SettingsRepository value = new SettingsRepository(remoteProfiles, localTokens, credentials);
            // rotatingIndex and previousIndex are set from each other plus a constant, modulo 128,
            // so both stay in 0..127.
            rotatingIndex = (previousIndex + 47) % 128;
            return value;
        }
        // On this branch args holds providers: the second becomes tokenProvider and the third
        // storeProvider, matching the constructor's parameter order.
        Provider clientProvider = (Provider) args[0];
        Provider tokenProvider = (Provider) args[1];
        Provider storeProvider = (Provider) args[2];
        SessionProvider5 value = new SessionProvider5(clientProvider, tokenProvider, storeProvider);
        previousIndex = (rotatingIndex + 33) % 128;
        return value;
    }
    /**
     * The memory, uid and CPU-time readings only steer createObject's branch; the fixed pair
     * 328504828 and -328504828 is what this entry point passes as key and mask.
     */
    public static SettingsRepository createSession(ProfileRepository2 remoteProfiles, ResolverConfig localTokens, UriStorage credentials) {
        Object[] args = {remoteProfiles, localTokens, credentials};
        int check = ProcessingTask.getTotalMemory();
        int uid = UidProvider.getUid();
        int cpu = ElapsedCpuProbe.getElapsedCpuTime();
        return (SettingsRepository) createObject(UptimeSource.nextStartUptime(), check, uid, args, cpu, 328504828, -328504828);
    }
    /**
     * Routes through createObject with the three providers in args and its own fixed key pair; the
     * cast expects the SessionProvider5 branch.
     */
    public static SessionProvider5 createProvider(Provider clientProvider, Provider tokenProvider, Provider storeProvider) {
        Object[] args = {clientProvider, tokenProvider, storeProvider};
        int id = IdGenerator2.nextId();
        int priority = PriorityHolder.getCachedPriority();
        int uptime = UptimeSource.nextStartUptime();
        return (SessionProvider5) createObject(LiveThreadCounter.getLiveThreadCount(), id, priority, args, uptime, -1936332682, 1936332683);
    }
    public SessionProvider5(Provider clientProvider, Provider tokenProvider, Provider storeProvider) {
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.storeProvider = storeProvider;
    }

    @Override public Object get() {
        // Every value in this chain comes from System.identityHashCode(this), with products
        // wrapping on int overflow; getSession is called whichever way the comparison goes.
        int inverseHash = ~System.identityHashCode(this);
        int scaled = -(-((~(0x8acc16c6 & inverseHash | 0x8acc16c6 ^ inverseHash) | 0xfc77821d) * -933));
        int overlap = 0xbe7a9b2e & scaled;
        int left = ((scaled | 0xbe7a9b2e) & ~overlap) - ~-(-(overlap << 1)) - 1;
        int blend = ~inverseHash & 0xfc77821d | 0x3887de2 & inverseHash;
        int masked = inverseHash & 0xfc77821d;
        int folded = ~(masked & blend | blend ^ masked);
        int mixed = 0xfd77eb3d & folded | ~folded & 0x28814c2;
        int shared = folded & 0x28814c2;
        int weighted = (shared & mixed | mixed ^ shared) * 933;
        int sum = (left ^ weighted) + ((weighted & left) << 1);
        int shifted = sum ^ 0x9fdb5894;
        int threshold = ((0x9fdb5894 & sum | shifted) << 1) - shifted;
        int hash = System.identityHashCode(this);
        int diff = 0x9d948d21 ^ hash;
        int common = 0x9d948d21 & hash;
        int complement = ~(common & diff | diff ^ common);
        int partial = (complement & 0x20405286 | 0x20405286 ^ complement) * -140;
        int accumulated = (~partial & 0x983f118c | 0x67c0ee73 & partial) + ((partial & 0x983f118c) << 1);
        int extra = -(-(~(0xbdd4dfa7 & hash | 0xbdd4dfa7 ^ hash) * 70));
        int combined = ((accumulated | extra) << 1) - (extra ^ accumulated);
        int xorHash = 0xad505a87 ^ hash;
        int andHash = hash & 0xad505a87;
        int factor = (~(andHash & xorHash | xorHash ^ andHash) | 0x30c4d7a6) * 70;
        int carry = combined & factor;
        if (threshold <= ((factor | combined) & ~carry) + (carry << 1)) {
            getSession();
            throw null;
        }
        return getSession();
    }

    public SettingsRepository getSession() {
        // From the initial previousIndex of 0, next is 67, so rotatingIndex becomes 67 and mode is
        // 1, the branch that returns the repository.
        int next = previousIndex + 67;
        final int nextIndex = next % 128;
        rotatingIndex = nextIndex;
        final int mode = next % 2;
        // The three providers are queried before the branch, in this order, so each call takes one
        // value from each.
        final ProfileRepository2 remoteProfiles = (ProfileRepository2) clientProvider.get();
        final ResolverConfig localTokens = (ResolverConfig) tokenProvider.get();
        final UriStorage credentials = (UriStorage) storeProvider.get();
        if (mode != 0) {
            Object[] args = {remoteProfiles, localTokens, credentials};
            int check = ProcessingTask.getTotalMemory();
            int uid = UidProvider.getUid();
            final int cpu = ElapsedCpuProbe.getElapsedCpuTime();
            // Same arguments and key pair as createSession, with fresh platform readings taken
            // here.
            return (SettingsRepository) createObject(UptimeSource.nextStartUptime(), check, uid, args, cpu, 328504828, -328504828);
        } else {
            Object[] args = {remoteProfiles, localTokens, credentials};
            int check = ProcessingTask.getTotalMemory();
            int uid = UidProvider.getUid();
            final int cpu = ElapsedCpuProbe.getElapsedCpuTime();
            SettingsRepository value = (SettingsRepository) createObject(UptimeSource.nextStartUptime(), check, uid, args, cpu, 328504828, -328504828);
            throw null;
        }
    }
}
