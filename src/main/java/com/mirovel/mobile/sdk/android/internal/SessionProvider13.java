/*
 * A Dagger Provider that yields an m_2 session from a CookieHolder: get and both createSession
 * methods send {config} to dispatch, which, depending on its key arguments, either builds the
 * config through CookieHolder.buildConfig (write) or wraps the holder in a new SessionProvider13
 * (createProvider). Most paths also step the private static counters stateIndex and dispatchState
 * by fixed offsets modulo 128; these are shared by every instance. getStartTime separately caches
 * the process start uptime, refreshing it once every 9349287 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import g3.m_2;

public final class SessionProvider13 implements Provider {
    public static int startTime;
    public static int callCounter;
    private final CookieHolder clientConfig;
    public SessionProvider13(CookieHolder cfg) { this.clientConfig = cfg; }
    /**
     * Handler for dispatch results other than write; params[0] must be a CookieHolder and any
     * further entries are ignored.
     */
    private static Object createProvider(Object[] params) {
        CookieHolder param = (CookieHolder) params[0];
        SessionProvider13 provider = new SessionProvider13(param);
        int current = stateIndex;
        // next is stateIndex + 121.
        int next = (current ^ 0x79) + ((current & 0x79) << 1);
        dispatchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }
    // Picks the handler to run from the mixed key arguments.
    public static Object dispatch(int first, int second, int third, int fourth, int fifth, Object[] args, int sixth) {
        // These bitwise mixes of second, fourth and fifth feed the weighted sum passed to M_2.g,
        // so every key argument takes part in the comparison.
        int notFourth = ~fourth;
        int notFifth = ~fifth;
        int combined = ~(~second | notFourth) | ~(notFourth | fifth) | ~(notFifth | second | fourth);
        int orMask = notFourth | second;
        int altMask = ~(fifth | second) | ~orMask;
        int fullMask = orMask | notFifth;
        int mixed = M_2.t(third, 327422179, -1468046718 * first + (second + fourth + sixth));
        // Only a result of exactly 1 selects createProvider; any other value routes to write.
        if (M_2.g(mixed, -1007288320,
                third * 1475409363 + (first * 1523302178 + (sixth * -645772719
                + (fullMask * 652 + (altMask * -652 + (combined * -652 + (fourth * -645772067 + (second * -645773371 + 280972133))))))),
                -492175360,
                286654464 * mixed + (743702528 * third + (1933049856 * first + (916193280 * sixth + (238267084 * fullMask
                + (-238267084 * altMask + (combined * -238267084 + (1154460365 * fourth + (677926197 * second + 1810235392))))))))) != 1) {
            return write(args);
        }
        return createProvider(args);
    }
    public static int getStartTime() {
        int i = callCounter;
        int mod = i % 9349287;
        callCounter = i + 1;
        // Call counts 0, 9349287, 18698574 and so on reread the start uptime, truncated to int;
        // all other calls return the stored field.
        if (mod != 0) {
            return startTime;
        }
        startTime = (int) android.os.Process.getStartUptimeMillis();
        return startTime;
    }

    private static int dispatchState;
    private static int stateIndex = 1;

    private static Object write(Object[] params) {
        CookieHolder holder = (CookieHolder) params[0];
        int current = dispatchState;
        int flipped = current & ~0x39 | ~current & 0x39;
        int doubled = -(-((current & 0x39) << 1));
        // Reduces to dispatchState + 57, stored in stateIndex.
        int next = ((flipped | doubled) << 1) - (doubled ^ flipped);
        stateIndex = next % 128;
        int parity = next % 2;
        // This buildConfig result is what dispatch hands back, so createSession's cast to m_2
        // depends on being routed here.
        m_2 provided = holder.buildConfig();
        a.a_2.k(provided);
        if (parity == 0) {
            int unused = 51 / 0;
        }
        int currentState = dispatchState;
        int sum = (currentState ^ 7) + ((currentState & 7) << 1);
        stateIndex = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return provided;
    }

    public m_2 createSession() {
        int current = dispatchState;
        int masked = current & 9;
        int doubled = (current ^ 9 | masked) << 1;
        int negated = -((current | 9) & ~masked);
        stateIndex = ((doubled & negated) + (negated | doubled)) % 128;
        Object[] args = {clientConfig};
        int uptime = UptimeCache4.startUptimeMillis();
        int cpuTime = CpuTimeSampler2.getCpuTime();
        // These key constants must steer dispatch to write, since the result is cast to m_2;
        // landing in createProvider would throw ClassCastException.
        m_2 result = (m_2) dispatch(TickSource.constant(), 1529875262, TickSource.constant(), -1529875262, uptime, args, cpuTime);
        int sum = stateIndex + 114;
        // ~sum + 2 * sum is sum - 1, so dispatchState becomes stateIndex + 113 modulo 128; e.g.
        // stateIndex 9 gives 122.
        int next = ~sum + (sum << 1);
        dispatchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public static m_2 createSession(CookieHolder config) {
        Object[] args = {config};
        int uptime = UptimeCache4.startUptimeMillis();
        int cpuTime = CpuTimeSampler2.getCpuTime();
        // Same keys and route as the instance method, but this variant adds no counter steps of
        // its own beyond what write does.
        return (m_2) dispatch(TickSource.constant(), 1529875262, TickSource.constant(), -1529875262, uptime, args, cpuTime);
    }

    public static SessionProvider13 createProvider(CookieHolder config) {
        Object[] args = {config};
        int cpuTime = CpuTimeSampler2.getCpuTime();
        int elapsed = TickSource.nextElapsedRealtime();
        // Keys differ from createSession's; the cast to SessionProvider13 requires them to reach
        // createProvider rather than write.
        return (SessionProvider13) dispatch(TickSource.readThreadId(), -1150210822, TickSource.readThreadId(), 1150210823, cpuTime, args, elapsed);
    }

    @Override
    public Object get() {
        int current = stateIndex;
        int masked = current & 0x57;
        // (c & 87) plus (c | 87) is stateIndex + 87, e.g. 1 becomes 88.
        dispatchState = (masked + (current ^ 0x57 | masked)) % 128;
        m_2 session = createSession();
        int currentDispatch = dispatchState;
        // The sum is dispatchState + 123, stored modulo 128 in stateIndex.
        int next = (currentDispatch & 0x7b) + (currentDispatch | 0x7b);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 51 / 0;
        }
        return session;
    }
}
