/*
 * A Dagger Provider that turns an ErrorBodyConverter from a wrapped provider into a
 * NetworkErrorMapper2. of, wrap and provideMapper all build through dispatchCall, which runs its
 * integers through M_2.t and M_2.g and then creates either a RequestProvider6 or a
 * NetworkErrorMapper2 from args[0]. get, provideMapper and the two builders step the static
 * stateValue and stateOther mod 128, and the parity of the new value picks the branch that
 * follows.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class RequestProvider6 implements Provider {

    /**
     * provideMapper casts whatever this returns to ErrorBodyConverter on every call.
     */
    private final Provider provider;

    public RequestProvider6(Provider provider) {
        this.provider = provider;
    }

    /**
     * The converter travels as args[0]. The fixed keys -1629269611 and 1629269612 sum to 1 inside
     * the c2 + c1 + v2 term.
     */
    public static NetworkErrorMapper2 wrap(ErrorBodyConverter<ErrorResponse4> factory) {
        Object[] params = {factory};
        int routeKey = TickSource.value();
        int saltKey = TickSource.value();
        int checkKey = TickSource.value();
        return (NetworkErrorMapper2) dispatchCall(params, -1629269611, routeKey, 1629269612, saltKey, TickSource.value(), checkKey);
    }

    @Override
    public Object get() {
        int state = stateOther;
        // This reduces to state + 0x53. For example, stateOther 0 gives 83, so stateValue is 83
        // and parity is 1.
        int i = (state ^ 0x53) - ~-(-((state & 0x53) << 1)) - 1;
        stateValue = i % 128;
        int parity = i % 2;
        NetworkErrorMapper2 mapper = provideMapper();
        if (parity == 0) {
            int unused = 58 / 0;
        }
        int next = stateOther + 62;
        // ~next + (next << 1) equals next - 1, so stateValue becomes (stateOther + 61) % 128.
        stateValue = (~next + (next << 1)) % 128;
        return mapper;
    }

    public NetworkErrorMapper2 provideMapper() {
        int state = stateValue;
        // This reduces to state + 0x43. With the initial stateValue of 1, i is 68, parity is 0,
        // and the first branch returns the dispatchCall result.
        int i = ((state ^ 0x43 | state & 0x43) << 1) - ~-(~state & 0x43 | state & ~0x43) - 1;
        stateOther = i % 128;
        int parity = i % 2;
        // The upstream provider is queried on every call, before either branch.
        ErrorBodyConverter converter = (ErrorBodyConverter) provider.get();
        if (parity == 0) {
            Object[] params = {converter};
            int routeKey = TickSource.value();
            int saltKey = TickSource.value();
            int checkKey = TickSource.value();
            return (NetworkErrorMapper2) dispatchCall(params, -1629269611, routeKey, 1629269612, saltKey, TickSource.value(), checkKey);
        }
        Object[] params = {converter};
        int routeKey = TickSource.value();
        int saltKey = TickSource.value();
        int checkKey = TickSource.value();
        NetworkErrorMapper2 mapper = (NetworkErrorMapper2) dispatchCall(params, -1629269611, routeKey, 1629269612, saltKey, TickSource.value(), checkKey);
        throw null;
    }

    public static int callCount;
    public static int cachedKey;
    /**
     * stateValue starts at 1 and stateOther at 0, which sets the parities for the first calls.
     */
    private static int stateValue = 1;
    private static int stateOther;

    /**
     * Computes IntMixer.mix(893453503) on call 0 and on every 5488953th call after it; the cached
     * result is returned in between.
     */
    public static int nextKey() {
        int i = callCount;
        int m = i % 5488953;
        callCount += 1 * 1;
        if(m == 0) { cachedKey = IntMixer.mix(893453503); }
        return cachedKey;
    }

    public static RequestProvider6 of(Provider provider) {
        Object[] params = {provider};
        // In call order, the four sampled values fill v1, v2, c3 and v3, while c1 and c2 cancel to
        // 0.
        int tid = ThrowableMapper2.getUptime();
        int threadId = nextKey();
        int tp = AuthRequestHandler5.getTotalMemory();
        int uptime = ComponentProvider4.getThreadPriority();
        return (RequestProvider6) dispatchCall(
                params, 1102880598,
                tid, -1102880598,
                threadId, uptime,
                tp
        );
    }

    private static Object createFallback(Object[] args) {
        Provider source = (Provider) args[0];
        RequestProvider6 instance = new RequestProvider6(source);
        int state = stateOther;
        // both | either is state | 0x1b, so next reduces to state + 27. For example, stateOther 0
        // gives 27, which is odd, and the new provider is returned.
        int both = state & 0x1b;
        int either = state ^ 0x1b | both;
        int next = ((both | either) << 1) - (either ^ both);
        stateValue = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return instance;
    }

    private static Object createRequest(Object[] args) {
        ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
        NetworkErrorMapper2 result = new NetworkErrorMapper2(converter);
        int state = stateOther;
        // This reduces to state + 107. For example, stateOther 0 gives 107, which is odd, and the
        // mapper is returned.
        int next = (state ^ 0x6c) + ((state & 0x6c) << 1) - 1;
        stateValue = next % 128;
        if (next % 2 == 0) {
            int unused = 70 / 0;
        }
        return result;
    }

    /**
     * Builds either a new provider or a mapper, depending on what the opaque key arguments evaluate to.
     */
    public static Object dispatchCall(
            Object[] args,
            int c1, int v1, int c2,
            int v2, int c3, int v3
    ) {
        // orMask, notMask and crossMask are bitwise mixes of c1, c2 and v1. With t they feed
        // M_2.g, and only a result of exactly 1 selects createRequest; any other value builds a
        // RequestProvider6.
        int notC2 = ~c2;
        int orMask = notC2 | c1;
        int notMask = ~orMask | ~(notC2 | v1);
        int crossMask = ~(~v1 | (notC2 | ~c1)) | ~(c2 | c1);
        int t = M_2.t(c3, 162607451, -540997959 * v3 + (c2 + c1 + v2));
        if (M_2.g(t, 159186944,
                c3 * -2026639707 + (v3 * -329950905 + (v2 * 228155391
                + (crossMask * 274 + (orMask * -274 + (notMask * 274 + (c1 * 228155665 + (c2 * 228155117 + 240245784))))))), -1451425792,
                377683968 * t + (483393536 * c3 + (-672137216 * v3 + (-1620049920 * v2 + (-1007206674 * crossMask
                + (1007206674 * orMask + (notMask * -1007206674 + (1667710703 * c1 + (-612843245 * c2 + 1723858944))))))))) != 1) {
            return createFallback(args);
        }
        return createRequest(args);
    }
}
