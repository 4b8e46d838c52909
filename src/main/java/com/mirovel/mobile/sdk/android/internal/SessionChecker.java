/*
 * Reports whether a StatusProbe is active or enabled, either directly as a Boolean or lazily
 * through a Single built in the constructor. The static entry points and getResultFlow all go
 * through dispatch, which combines its integer arguments through M_2. When M_2.g does not return
 * 1, dispatch returns the resultFlow of the SessionChecker in args[0]; otherwise getSession
 * queries the StatusProbe in args[0]. stateIndex and nextCpuId are static and are rewritten on
 * both branches, so all instances share them.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.core.Single;

public final class SessionChecker {

    private final Single<Boolean> resultFlow;
    private static int stateIndex = 1;
    public static int cachedCpuTime;
    public static int cpuCallCount;
    /**
     * Create a Session Checker
     *
     * @param session The Session
     */
    public SessionChecker(final StatusProbe session) {

        // Single.fromCallable defers the work: the probe is queried only when the Single is
        // subscribed, once per subscription.
        final SessionCheckTask checkTask = new SessionCheckTask(session);
        resultFlow = Single.fromCallable(checkTask);
    }

    /**
     * @return true if the session is ready, false otherwise
     */
    public static Boolean isSessionReady(final StatusProbe session) {
        // The tick and start-time readings only feed dispatch's branch choice; the probe itself
        // travels in args.
        Object[] args = {session};
        int counter = TickSource.next();
        int sample = TickSource.next();
        int startTime = StartTimeCache2.getStartTime();
        return (Boolean) dispatch(-1749416541, TickSource.next(), 1749416542, startTime, sample, args, counter);
    }

    private static final Boolean checkSession(final StatusProbe session) {
        Object[] args = {session};
        int counter = TickSource.next();
        int sample = TickSource.next();
        int startTime = StartTimeCache2.getStartTime();
        return (Boolean) dispatch(-1749416541, TickSource.next(), 1749416542, startTime, sample, args, counter);
    }
    
    private static int nextCpuId;

    // Selects from the mixed arguments whether to return the result flow or the readiness check.
    public static Object dispatch(
            int keyLow, int seed, int keyHigh, int limit, int mode, Object[] args, int offset) {
        // These bitwise terms and M_2.t are inputs to M_2.g; the outcome depends only on whether
        // M_2.g yields 1.
        int notKeyLow = ~keyLow;
        int notKeyHigh = ~keyHigh;
        int notOffset = ~offset;
        int neither = ~(offset | keyHigh);
        int unionTerm = ~(notKeyLow | notKeyHigh | notOffset) | ~(keyLow | keyHigh) | neither;
        int keyTerm = ~(notKeyLow | keyHigh);
        int offsetTerm = neither | (notKeyLow | ~(notKeyHigh | notOffset));
        int mixed = M_2.t(seed, 1735201104, 1349231875 * limit + (keyLow + keyHigh + mode));
        if (M_2.g(mixed, -417333248,
                seed * -1872492752 + (limit * -66979019 + (mode * 236313959
                + (offsetTerm * 836 + (keyTerm * -836 + (unionTerm * -836 + (keyHigh * 236313123 + (keyLow * 236314795 - 374860141))))))),
                639631360,
                1272971264 * mixed + (469762048 * seed + (-1337982976 * limit + (-88080384 * mode + (-325430244 * offsetTerm
                + (325430244 * keyTerm + (unionTerm * 325430244 + (237349861 * keyHigh + (-413510627 * keyLow + 1558183936))))))))) != 1) {
            SessionChecker checker = (SessionChecker) args[0];
            // Both updates are additions: (s | 33) * 2 - (s ^ 33) equals s + 33, and (next & 31) +
            // (next | 31) equals next + 31. From the initial stateIndex of 1, nextCpuId becomes 34
            // and stateIndex 65.
            int state = stateIndex;
            int flipped = state ^ 0x21;
            int doubled = (state & 0x21 | flipped) << 1;
            int negated = -flipped;
            int next = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
            nextCpuId = next;
            Single<Boolean> flow = checker.resultFlow;
            int low = next & 0x1f;
            stateIndex = (low + (next ^ 0x1f | low)) % 128;
            return flow;
        }
        return getSession(args);
    }

    private static Object getSession(Object[] args) {
        boolean ready = false;
        StatusProbe session = (StatusProbe) args[0];
        int state = stateIndex;
        // (s & 0x4f) + (s | 0x4f) equals s + 79, so the initial stateIndex of 1 gives 80; only an
        // even sum goes on to the probe checks.
        int next = (state & 0x4f) + (state | 0x4f);
        nextCpuId = next % 128;
        if (next % 2 != 0) {
            session.isActive();
            throw null;
        }
        // isEnabled is consulted only when isActive is false, and ready is true if either holds.
        // The updates add 41 or 61 modulo 128, so from 80 stateIndex becomes 121 when not ready
        // and 13 when ready.
        if (!session.isActive() && !session.isEnabled()) {
            int current = nextCpuId;
            stateIndex = ((current & 0x29) + (current | 0x29)) % 128;
        } else {
            int current = nextCpuId;
            stateIndex = (((current | 0x3d) << 1) - (current ^ 0x3d)) % 128;
            ready = true;
        }
        Boolean sessionBool = ready;
        int latest = stateIndex;
        nextCpuId = M_2.f(latest & 0x67, ~(latest | 0x67), 1, 128);
        return sessionBool;
    }

    public final Single<Boolean> getResultFlow() {
        Object[] args = {this};
        int threadId = ThreadIdCache8.getThreadId();
        int reading = TickSource.next();
        int counter = TickSource.next();
        // this goes in args[0], so on the resultFlow branch dispatch returns the Single built in
        // the constructor.
        return (Single) dispatch(590537603, ThreadIdCache8.getThreadId(), -590537603, counter, reading, args, threadId);
    }

    /**
     * Caches Process.getElapsedCpuTime narrowed to int, refreshing when the call count is a
     * multiple of 9199094, first call included.
     */
    public static int getCpuTime() {
        int count = cpuCallCount;
        final int bucket = count % 9199094;
        cpuCallCount = count + 1;
        if (bucket != 0) return cachedCpuTime;
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }
}
