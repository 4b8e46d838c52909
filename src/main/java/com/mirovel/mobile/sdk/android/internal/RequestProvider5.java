/*
 * Builds MobileAuthDenyHandler objects around a TokenRequestHandler, either directly through
 * createRequest or on each get from a stored Dagger provider, and wraps a provider in a new
 * RequestProvider5 through createProvider. All three routes pass through the static dispatch,
 * whose integer arguments choose between buildRequest and buildProvider, each reading params[0] as
 * its own type. The static lastState and cycleState hand a running value mod 128 from step to
 * step, and several steps throw when that value has the wrong parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class RequestProvider5 implements Provider {

    // Obfuscation state counters
    private static int lastState;
    public static int cachedCpuTime;
    private static int cycleState = 1;
    public static int callCount;

    private final Provider provider;

    public RequestProvider5(Provider provider) { this.provider = provider; }

    private static Object buildProvider(Object[] params) {
        // params[0] must be a Provider, or the cast throws ClassCastException.
        Provider delegate = (Provider) params[0];
        RequestProvider5 created = new RequestProvider5(delegate);
        // next is cycleState + 17 and an odd next throws NullPointerException, so only an even
        // cycleState gets through; cycleState 1 gives next 18, lastState 18, and the new provider
        // is returned.
        int next = cycleState + 17;
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return created;
    }

    // Opaque predicate: decides whether a handler or a provider is built from params
    public static Object dispatch(Object[] params, int uptime, int appVersionCode, int id, int rendererProcessIdAndTimestamp, int result, int appCode) {
        // These masks and mixed serve only the branch test; params itself is never inspected.
        int notAppCode = ~appCode;
        int notResult = ~result;
        int neither = ~(appCode | result);
        int maskA = ~(notAppCode | notResult) | uptime | neither;
        int notUptime = ~uptime;
        int maskB = ~(notUptime | result) | ~(notUptime | appCode) | neither;
        int maskC = ~(notAppCode | result) | ~(notResult | appCode);
        int mixed = M_2.t(rendererProcessIdAndTimestamp, -1861505373, 1040777104 * appVersionCode + (appCode + result + id));
        if (M_2.g(mixed, -720175104,
                rendererProcessIdAndTimestamp * 1880022383 + (appVersionCode * -2114876976 + (id * 1703034565
                + (maskC * 754 + (maskB * -1508 + (maskA * 1508 + (result * 1703033811 + (appCode * 1703033811 + 1712528133))))))),
                -739180544,
                -2114519040 * mixed + (-1123418112 * rendererProcessIdAndTimestamp + (1608515584 * appVersionCode + (-1318191104 * id + (-281262518 * maskC
                + (562525036 * maskB + (-562525036 * maskA + (-1036928585 * result + (appCode * -1036928585 + 527892480))))))))) != 1) {
            return buildRequest(params);
        }
        return buildProvider(params);
    }

    public static MobileAuthDenyHandler createRequest(TokenRequestHandler tokenRequestHandler) {
        Object[] args = new Object[1];
        args[0] = tokenRequestHandler;
        int threadId = TickSource.currentId();
        int elapsedRealtime = TickSource.getStartElapsedRealtime();
        // Passes the same constant pair as fetchRequest; the cast to MobileAuthDenyHandler holds
        // only when dispatch takes the buildRequest branch.
        return (MobileAuthDenyHandler) dispatch(args, threadId, TickSource.nextSeed(), elapsedRealtime, ProviderWrapper6.getThreadId(), 2017787426, -2017787426);
    }

    @Override
    public Object get() {
        int state = lastState;
        // (s ^ 29) + ((s & 29) << 1) is s + 29, so lastState 0 gives cycleState 29.
        cycleState = ((state ^ 0x1d) + ((state & 0x1d) << 1)) % 128;
        MobileAuthDenyHandler resources = fetchRequest();
        int after = cycleState;
        // cycleState has by now been rewritten by fetchRequest; next is cycleState + 15, and an
        // odd next throws NullPointerException after the handler is built.
        int next = (after ^ 0xf) + ((after & 0xf) << 1);
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return resources;
    }

    public MobileAuthDenyHandler fetchRequest() {
        DecryptTask.nextValue();
        System.identityHashCode(this);
        Object[] arrayOfObject = new Object[1];
        // The provider's result is cast to TokenRequestHandler before dispatch runs, so a wrong
        // type fails here with ClassCastException.
        arrayOfObject[0] = (TokenRequestHandler) provider.get();
        int threadId = TickSource.currentId();
        int elapsedRealtime = TickSource.getStartElapsedRealtime();
        MobileAuthDenyHandler requestFailureHandler = (MobileAuthDenyHandler) dispatch(arrayOfObject, threadId, TickSource.nextSeed(), elapsedRealtime, ProviderWrapper6.getThreadId(), 2017787426, -2017787426);
        int state = lastState;
        int both = state & 0x73;
        int doubled = (state ^ 0x73 | both) << 1;
        int negated = -((state | 0x73) & ~both);
        // Simplifies to (lastState + 115) % 128; lastState 20 gives 135 % 128 = 7, and get then
        // computes 7 + 15 = 22, even, and returns.
        cycleState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return requestFailureHandler;
    }

    public static RequestProvider5 createProvider(Provider provider) {
        Object[] args = new Object[1];
        args[0] = provider;
        int threadId = ProviderWrapper6.getThreadId();
        int counter = TickSource.value();
        // The cast to RequestProvider5 holds only when this constant pair and the readings send
        // dispatch to buildProvider.
        return (RequestProvider5) dispatch(args, threadId, DecryptTask.nextValue(), counter, TickSource.value(), 251837971, -251837970);
    }

    private static Object buildRequest(Object[] params) {
        TokenRequestHandler session = (TokenRequestHandler) params[0];
        MobileAuthDenyHandler handler = new MobileAuthDenyHandler(session);
        // next is lastState + 39 and an even next throws NullPointerException; lastState 0 gives
        // 39, odd, so the handler is returned.
        int next = lastState + 39;
        cycleState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return handler;
    }

    public static int elapsedCpuTime() {
        int count = callCount, slot = count % 5321225;
        callCount = count + 1;
        // The CPU time is read only when the call count is a multiple of 5321225; the long-to-int
        // cast keeps only the low 32 bits of the millisecond count.
        return slot == 0 ? (cachedCpuTime = (int) android.os.Process.getElapsedCpuTime()) : cachedCpuTime;
    }
}
