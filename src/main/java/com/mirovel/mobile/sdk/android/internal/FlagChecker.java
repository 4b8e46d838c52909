/*
 * Builds a Boolean flow from a StatusProbe-backed callable and a BooleanFlowProvider, and reads a
 * probe's enabled state on demand. Each public entry point puts its argument in an Object[] and
 * calls dispatch with four TickSource samples and a constant pair. dispatch runs an M_2-based
 * check and routes either to readFlag, which calls probe.isEnabled(), or to readObservable, which
 * returns the stored flow. The static counter and toggle are shared by all callers without
 * synchronization and only decide parity branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import O4.e_2;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;

public final class FlagChecker {
    public static int callCount;
    public static int cachedThreadId;
    private static int counter;
    private static int toggle = 1;
    private final D_2<Boolean> flagObservable;

    public FlagChecker(BooleanFlowProvider pipelinedClientEnabledChecker, StatusProbe sdkServices) {
        StartTimeCallable2 callable = new StartTimeCallable2(sdkServices);
        // The flow is built once here from the callable, observeEnabled() and
        // FlagCombiner.instance, then passed through d and q; readObservable hands back this same
        // object on every call.
        flagObservable = D_2.s(new d_2(callable, 2), pipelinedClientEnabledChecker.observeEnabled(), FlagCombiner.instance)
                .d(new RxTransformers<>())
                .q(e_2.b);
    }

    private static Object readFlag(Object[] os) {
        StatusProbe probe = (StatusProbe) os[0];
        // With toggle at its initial 1, counter becomes 96; (96 & 0x47) + (96 | 0x47) = 64 + 103 =
        // 167, which equals 96 + 71, so toggle becomes 39.
        counter = (toggle + 95) % 128;
        Boolean b = probe.isEnabled();
        int i = counter;
        int i1 = (i & 0x47) + (i | 0x47);
        toggle = i1 % 128;
        // An even sum throws ArithmeticException before the probe's value is returned, so the odd
        // 167 from the initial state returns normally.
        if (i1 % 2 == 0) {
            int i2 = 93 / 0;
        }
        return b;
    }

    // Routes to readFlag or readObservable depending on an opaque check of the arguments
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] os) {
        // These bitwise mixes of i1, i3 and i4 only feed the M_2.g check below.
        int i6 = ~i1;
        int i7 = ~(i6 | i3);
        int i8 = ~i4;
        int i9 = ~i3;
        int i10 = ~(i9 | i6) | i8;
        int i11 = ~(i1 | i3) | ~(i6 | (i8 | i9));
        int t = M_2.t(i5, 376669458, -1136091917 * i2 + (i4 + i3 + i));
        // Only an M_2.g result of exactly 1 selects readObservable; any other result goes to
        // readFlag.
        if (M_2.g(t, -51970048,
                i5 * 182666354 + (i2 * -2083730301 + (i * -924404175
                + (i11 * 418 + (i10 * -418 + (i7 * 418 + (i3 * -924403757 + (i4 * -924404593 - 1636593565))))))),
                -653721600,
                1721171968 * t + (41156608 * i5 + (-2044854272 * i2 + (-1326841856 * i + (-421373630 * i11
                + (421373630 * i10 + (i7 * -421373630 + (-1748215485 * i3 + (-905468225 * i4 + 1718550528))))))))) != 1) {
            return readFlag(os);
        }
        return readObservable(os);
    }

    private static Object readObservable(Object[] os) {
        FlagChecker checker = (FlagChecker) os[0];
        int t = toggle;
        int i = t & 0x2b;
        // (t & 0x2b) + ((t ^ 0x2b) | (t & 0x2b)) equals t + 43, so toggle 1 gives counter 44.
        int i1 = (i + (t ^ 0x2b | i)) % 128;
        counter = i1;
        D_2<Boolean> observable = checker.flagObservable;
        // This is i1 + 9, so 44 becomes 53, which is odd and returns the flow; an even sum throws
        // NullPointerException.
        int i2 = (i1 & 9) + (i1 | 9);
        toggle = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return observable;
    }

    // Refreshes the cached thread id once every 9710397 calls
    public static int getThreadId() {
        // callCount starts at 0, so the first call reads myTid() and the next 9710396 calls return
        // the cached id.
        int count = callCount;
        int i = count % 9710397;
        callCount = count + 1;
        if (i != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }

    private static final Boolean evaluateFlag(StatusProbe sdkServices) {
        Object[] os = {sdkServices};
        // This sample is passed as i1, ahead of the three taken inside the argument list.
        int i = TickSource.sample();
        // TickSource.sample() is called twice. The first value goes to i2 and the second to i5,
        // because arguments are evaluated left to right.
        return (Boolean) dispatch(TickSource.sample(), i, TickSource.sample(), 2077415627, -2077415627, TickSource.sample(), os);
    }

    public static Boolean isEnabled(StatusProbe sdkServices) {
        Object[] os = {sdkServices};
        int i = TickSource.sample();
        return (Boolean) dispatch(TickSource.sample(), i, TickSource.sample(), 2077415627, -2077415627, TickSource.sample(), os);
    }

    /**
     * The result is cast to D_2, so this call depends on dispatch reaching readObservable with
     * this instance in os[0].
     */
    public final D_2<Boolean> getFlagObservable() {
        Object[] os = {this};
        int ticker = TickSource.sample();
        return (D_2) dispatch(TickSource.sample(), ticker, TickSource.sample(), -223100742, 223100743, TickSource.sample(), os);
    }
}
