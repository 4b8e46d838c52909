/*
 * Supplies SettingsProvider instances as a Dagger Provider built from three inner providers for a
 * FlagChecker, a SessionChecker and a BooleanStream. Construction and production both go through
 * dispatch, which feeds two fixed keys and four runtime samples to M_2.t and M_2.g. A selector of
 * 1 builds a Timeouts from the args as providers; any other value builds a SettingsProvider from
 * them. Callers cast the result, so each key pair passed by of, newSettingsProvider and
 * createSettingsProvider has to land on the branch of the type it casts to. primaryState and
 * secondaryState are shared counters kept in 0..127 that each step advances by adding a constant
 * modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class Timeouts implements Provider {
    public static int cachedValue;
    private static int secondaryState;
    public static int callCount;
    private static int primaryState = 1;
    /**
     * get() is called on each of these providers again on every createSettingsProvider call.
     */
    private final Provider flagCheckerProvider;
    private final Provider sessionCheckerProvider;
    private final Provider booleanStreamProvider;

    public Timeouts(Provider flagCheckerProvider, Provider sessionCheckerProvider, Provider booleanStreamProvider) {
        this.flagCheckerProvider = flagCheckerProvider;
        this.sessionCheckerProvider = sessionCheckerProvider;
        this.booleanStreamProvider = booleanStreamProvider;
    }

    // Refreshes the cached value only once every 8447157 calls.
    public static int sampleUptime() {
        int count = callCount;
        int remainder = count % 8447157;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // Narrowing the long uptime to int keeps its low 32 bits, so the cached value turns
        // negative once uptime passes 2^31 milliseconds.
        return cachedValue = (int) SystemClock.uptimeMillis();
    }

    public static SettingsProvider newSettingsProvider(FlagChecker flagChecker, SessionChecker sessionChecker, BooleanStream booleanStream) {
        Object[] args = {flagChecker, sessionChecker, booleanStream};
        int activeThreads = ActiveThreadSampler.sampleActiveThreads();
        int maxMemory = TickSource.value();
        int uptime = TickSource.value();
        return (SettingsProvider) dispatch(args, TickSource.getTotalMemory(), uptime, activeThreads, maxMemory, -1128091120, 1128091120);
    }

    // Chooses what to build from an opaque selector computed over the keys and samples.
    public static Object dispatch(Object[] args, int firstSample, int secondSample, int thirdSample, int fourthSample, int firstKey, int secondKey) {
        // These masks reach the branch choice only through M_2.t and M_2.g; the combined result
        // decides the branch.
        int keyOr = firstKey | secondKey;
        int notThird = ~thirdSample;
        int orMask = keyOr | notThird;
        int andMask = ~(notThird | firstKey);
        int notKeyMask = ~keyOr | andMask;
        int mixedMask = andMask | ~(~firstKey | ~secondKey);
        int tag = M_2.t(firstSample, 2071835342, 1699743442 * secondSample + (firstKey + secondKey + fourthSample));
        if (M_2.g(tag, -597164032,
                firstSample * -943812730 + (secondSample * 2119243930 + (fourthSample * -355763899
                + (mixedMask * 521 + (notKeyMask * -521 + (orMask * 521 + (secondKey * -355764420 + (firstKey * -355764420 - 259725689))))))),
                58195968,
                1296564224 * tag + (-1801453568 * firstSample + (-648019968 * secondSample + (1630535680 * fourthSample + (-2106796043 * mixedMask
                + (2106796043 * notKeyMask + (orMask * -2106796043 + (-557635572 * secondKey + (firstKey * -557635572 - 1375207424))))))))) != 1) {
            FlagChecker flagChecker = (FlagChecker) args[0];
            SessionChecker sessionChecker = (SessionChecker) args[1];
            BooleanStream booleanStream = (BooleanStream) args[2];
            SettingsProvider settingsProvider = new SettingsProvider(flagChecker, sessionChecker, booleanStream);
            // (s ^ 47 | s & 47) is s | 47 and the negation is -(s ^ 47); their sum is s + 47, so
            // secondaryState 10 gives primaryState 57.
            int state = secondaryState;
            int shifted = (state ^ 0x2f | state & 0x2f) << 1;
            int negated = -(~state & 0x2f | state & ~0x2f);
            primaryState = ((shifted & negated) + (negated | shifted)) % 128;
            return settingsProvider;
        }
        Provider firstProvider = (Provider) args[0];
        Provider secondProvider = (Provider) args[1];
        Provider thirdProvider = (Provider) args[2];
        Timeouts timeouts = new Timeouts(firstProvider, secondProvider, thirdProvider);
        primaryState = (secondaryState + 63) % 128;
        return timeouts;
    }

    @Override
    public Object get() {
        int state = secondaryState;
        // Adding (state & 9) << 1 to state ^ 9 restores the carries, so next is state + 9;
        // secondaryState 0 gives 9.
        int next = (state ^ 9) + ((state & 9) << 1);
        primaryState = next % 128;
        if (next % 2 == 0) {
            createSettingsProvider();
            throw null;
        }
        return createSettingsProvider();
    }

    public SettingsProvider createSettingsProvider() {
        int state = primaryState;
        // The steps below reduce to primaryState + 15 mod 128; primaryState 1 gives secondaryState
        // 16.
        int xored = state ^ 0xf;
        int shifted = (state & 0xf | xored) << 1;
        int negated = -xored;
        secondaryState = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
        Object[] args = {(FlagChecker) flagCheckerProvider.get(), (SessionChecker) sessionCheckerProvider.get(), (BooleanStream) booleanStreamProvider.get()};
        int activeThreads = ActiveThreadSampler.sampleActiveThreads();
        int maxMemory = TickSource.value();
        int uptime = TickSource.value();
        // Same key pair as newSettingsProvider; the args hold the instances just obtained from the
        // three providers.
        SettingsProvider settingsProvider = (SettingsProvider) dispatch(args, TickSource.getTotalMemory(), uptime, activeThreads, maxMemory, -1128091120, 1128091120);
        int current = primaryState;
        // XOR with 0x65 plus the doubled overlap adds 101, so primaryState 16 makes secondaryState
        // 117.
        secondaryState = ((current & ~0x65 | ~current & 0x65) + ((current & 0x65) << 1)) % 128;
        return settingsProvider;
    }

    public static Timeouts of(Provider flagCheckerProvider, Provider sessionCheckerProvider, Provider booleanStreamProvider) {
        Object[] args = {flagCheckerProvider, sessionCheckerProvider, booleanStreamProvider};
        int counterToken = TickSource.getCounterToken();
        int processId = TickSource.getProcessId();
        int cpuTime = CpuTimeProbe3.getCpuTime();
        return (Timeouts) dispatch(args, TickSource.getProcessId(), cpuTime, counterToken, processId, 1202049821, -1202049820);
    }
}
