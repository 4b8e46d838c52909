/*
 * Wraps another Provider and, on get, turns that provider's LabelSource into a new ScopeProvider.
 * wrap, createSessionFrom and createSession pack one object into args and call dispatch with
 * timing and thread readings. dispatch builds a SessionProvider3 or a ScopeProvider from args[0],
 * as M_2.g decides. The static state fields advance with bitwise sums mod 128, and their parity
 * decides whether an exception is thrown.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider3 implements Provider {

    private static int stateCounter = 0;

    private static int stateIndex = 1;

    private final Provider source;

    public static int callCount = 0;

    public static int cachedTid = 0;

    public SessionProvider3(Provider provider) {
        source = provider;
    }

    public ScopeProvider createSession() {
        int index = stateIndex;
        // ((a | b) << 1) - (a ^ b) is a + b, and ~s + (s << 1) is s - 1, so stateCounter becomes
        // stateIndex + 51 mod 128; stateIndex 1 gives 52.
        int sum = ((index | 0x34) << 1) - (index ^ 0x34);
        stateCounter = (~sum + (sum << 1)) % 128;
        // dispatch reads args[0] as a LabelSource in one branch and as a Provider in the other.
        Object[] args = {(LabelSource) source.get()};
        int uptime = TickSource.getUptimeMillis();
        int memorySample = TickSource.getTotalMemory();
        ScopeProvider scopeProvider = (ScopeProvider) dispatch(TickSource.getThreadId(), uptime, 1970548887, ThreadIdHolder6.currentThreadId(), args, memorySample, -1970548886);
        int counter = stateCounter;
        int toggled = counter ^ 0x59;
        int doubled = (counter & 0x59 | toggled) << 1;
        int negated = -toggled;
        int result = ((doubled | negated) << 1) - (doubled ^ negated);
        stateIndex = result % 128;
        // An even result throws ArithmeticException instead of returning the ScopeProvider.
        if (result % 2 == 0) {
            int trap = 3 / 0;
        }
        return scopeProvider;
    }

    // Chooses between a new SessionProvider3 and a new ScopeProvider from the mixed arguments.
    public static Object dispatch(int noise, int jitter, int selector, int salt, Object[] args, int mask, int selectorOffset) {
        int notOffset = ~selectorOffset;
        int notJitter = ~jitter;
        int overlap = ~(notOffset | notJitter);
        int widened = notOffset | selector;
        int inverted = ~widened | overlap;
        int notSelector = ~selector;
        int combined = ~(jitter | widened) | (~(notSelector | selectorOffset) | ~(notJitter | notSelector));
        int term = M_2.t(salt, 461141949, -1017789379 * noise + (selectorOffset + selector + mask));
        if (M_2.g(term, 816250880,
                salt * -1548859681 + (noise * -90181537 + (mask * -1063000885
                + (overlap * 489 + (combined * 489 + (inverted * -978 + (selector * -1063001374 + (selectorOffset * -1063000396 - 360994079))))))),
                1493368832,
                -1005256704 * term + (1912995840 * salt + (-1727660032 * noise + (1065222144 * mask + (-1616703077 * overlap
                + (combined * -1616703077 + (-1061561142 * inverted + (-1613042074 * selector + (-551480932 * selectorOffset + 431816704)))))))))
                != 1) {
            // Any M_2.g result other than 1 builds a SessionProvider3; exactly 1 builds a
            // ScopeProvider.
            return newProvider(args);
        }
        LabelSource labelSource = (LabelSource) args[0];
        ScopeProvider scopeProvider = new ScopeProvider(labelSource);
        int index = stateIndex;
        int low = index & 5;
        // low + ((index ^ 5) | low) equals index + 5.
        stateCounter = (low + (index ^ 5 | low)) % 128;
        return scopeProvider;
    }

    private static Object newProvider(Object[] args) {
        Provider provider = (Provider) args[0];
        SessionProvider3 sessionProvider3 = new SessionProvider3(provider);
        int index = stateIndex;
        // The inner expression is stateIndex + 48 and -2 - ~x is x - 1, so next is stateIndex +
        // 47; stateIndex 1 gives 48, even, and the provider is returned, while odd values throw
        // NullPointerException.
        int next = -2 - ~(((index | 0x30) << 1) - (index ^ 0x30));
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sessionProvider3;
    }

    public static SessionProvider3 wrap(Provider provider) {
        Object[] args = {provider};
        int sequence = IdSequence.nextValue();
        int startUptime = StartUptimeProvider.getStartUptimeMillis();
        // This selector pair sums to zero, while createSessionFrom's pair sums to 1.
        return (SessionProvider3) dispatch(TickSource.getElapsedCpuTime(), sequence, 1399765223, StartTimeProvider2.getStartTime(), args, startUptime, -1399765223);
    }

    @Override
    public Object get() {
        int index = stateIndex;
        // (a & b) + (a | b) is a + b, so stateCounter becomes stateIndex + 53 before createSession
        // resets both fields.
        stateCounter = ((index & 0x35) + (index | 0x35)) % 128;
        ScopeProvider session = createSession();
        int counter = stateCounter;
        int widened = counter | 0x2b;
        int sum = (widened << 1) - (~(counter & 0x2b) & widened);
        stateIndex = sum % 128;
        if (sum % 2 == 0) {
            int trap = 75 / 0;
        }
        return session;
    }

    public static ScopeProvider createSessionFrom(LabelSource providerConfig) {
        Object[] args = {providerConfig};
        int uptime = TickSource.getUptimeMillis();
        int memorySample = TickSource.getTotalMemory();
        return (ScopeProvider) dispatch(TickSource.getThreadId(), uptime, 1970548887, ThreadIdHolder6.currentThreadId(), args, memorySample, -1970548886);
    }

    public static int getThreadId() {
        int count = callCount;
        // Other calls return the cached id, which belongs to whichever thread made the last
        // refreshing call.
        int remainder = count % 7012343;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedTid;
        }
        int myTid = android.os.Process.myTid();
        cachedTid = myTid;
        return myTid;
    }
}
