/*
 * A Dagger Provider that yields a ConnectedDeviceCollector built from the AuthenticatorManager of
 * a wrapped provider. Building a collector and wrapping a provider in a new SdkProvider both run
 * through the static dispatch method. dispatch picks one helper from an arithmetic test over its
 * integer arguments and hands it the one-element argument array. The static fields stateA and
 * stateB are rewritten on every path, and their parity decides whether a path throws instead of
 * returning.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SdkProvider implements Provider {

    public static int callCount;
    private static int stateA;
    private static int stateB = 1;

    public static int threadId;
    private final Provider provider;

    /**
     * Samples the current thread id only when callCount is a multiple of 6570686, and otherwise
     * returns the cached threadId.
     */
    public static int nextThreadId() {
        int n = callCount;
        int phase = n % 6570686;
        callCount = n + 1;
        if (phase != 0) {
            return threadId;
        }
        threadId = (int) Thread.currentThread().getId();
        return threadId;
    }
    public SdkProvider(final Provider authenticatorManagerProvider) {
        provider = authenticatorManagerProvider;
    }

    /**
     * args[0] must be an AuthenticatorManager. (p & 0x27) + (p | 0x27) equals p + 39. With the
     * initial stateB of 1, r is 40, so stateA becomes 40 and the even r lets the collector be
     * returned. An even stateB would make r odd and throw.
     */
    private static Object createRequest(Object[] args) {
        AuthenticatorManager authenticatorManager = (AuthenticatorManager) args[0];
        ConnectedDeviceCollector result = new ConnectedDeviceCollector(authenticatorManager);
        int p = stateB;
        int r = (p & 0x27) + (p | 0x27);
        stateA = r % 128;
        if (r % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * ((v | 0x76) << 1) - (v ^ 0x76) equals v + 118, and ~w + (w << 1) equals w - 1, so u is
     * stateA + 117. With stateA 0, u is 117 and stateB becomes 117. Any odd stateA gives an even u
     * and throws.
     */
    private static Object wrapProvider(Object[] args) {
        Provider authenticatorManagerProvider = (Provider) args[0];
        SdkProvider result = new SdkProvider(authenticatorManagerProvider);
        int v = stateA;
        int w = ((v | 0x76) << 1) - (v ^ 0x76);
        int u = ~w + (w << 1);
        stateB = u % 128;
        if (u % 2 == 0) {
            throw null;
        }
        return result;
    }


    @Override
    public Object get() {
        // The second update works out to stateB = (stateA + 95) % 128, since (m & n) + (n | m)
        // equals k + 0x5f.
        int p = stateB;
        int impl = M_2.f((p | 0x62) << 1, p ^ 0x62, 1, 128);
        stateA = impl;
        ConnectedDeviceCollector ret = buildCredentials();
        int k = stateA;
        int m = k & 0x5f;
        int n = k | 0x5f;
        int dispatch = (m & n) + (n | m);
        stateB = dispatch % 128;
        return ret;
    }

    public static SdkProvider wrap(Provider authenticatorManagerProvider) {
        Object[] varargs = {authenticatorManagerProvider};
        int a = TickSource.getProcessId();
        int b = TickSource.getProcessId();
        return (SdkProvider) dispatch(1425325566, -1425325566, TickSource.getProcessId(), varargs, a, b, SeedSource2.getMaxMemory());
    }

    // Chooses between building a collector and wrapping a provider from the mixed arguments.
    public static Object dispatch(int a, int b, int c, Object[] varargs, int d, int e, int f) {
        // x, y and notAOrB mix a, b and d bitwise and feed the linear sums passed to M_2.g. A
        // result of exactly 1 selects createRequest, and any other value selects wrapProvider.
        int notA = ~a;
        int notAOrB = notA | b;
        int x = ~notAOrB | ~(notA | d);
        int y = ~(~d | (notA | ~b)) | ~(a | b);
        int t = M_2.t(f, 162607451, -540997959 * c + (a + b + e));
        if (M_2.g(t, 159186944,
                f * -2026639707 + (c * -329950905 + (e * 228155391
                + (y * 274 + (notAOrB * -274 + (x * 274 + (b * 228155665 + (a * 228155117 + 240245784))))))), -1451425792,
                377683968 * t + (483393536 * f + (-672137216 * c + (-1620049920 * e + (-1007206674 * y
                + (1007206674 * notAOrB + (x * -1007206674 + (1667710703 * b + (-612843245 * a + 1723858944))))))))) != 1) {
            return wrapProvider(varargs);
        }
        return createRequest(varargs);
    }

    public static ConnectedDeviceCollector buildCredentials(AuthenticatorManager authenticatorManager) {
        Object[] varargs = {authenticatorManager};
        int a = TickSource.getUid();
        int b = TickSource.readThreadId();
        return (ConnectedDeviceCollector) dispatch(1112307849, -1112307848, ServiceFactory5.getFreeMemory(), varargs, a, b, TickSource.nextSeed());
    }

    /**
     * (i ^ 0x70) + ((i & 0x70) << 1) equals i + 112, so j is stateB + 111. With stateB 1, j is
     * 112, stateA becomes 112 and zz is 0, so the collector is returned. An even stateB makes zz
     * nonzero, and then the dispatch result is dropped and the call throws. provider.get() runs on
     * both branches.
     */
    public ConnectedDeviceCollector buildCredentials() {
        int i = stateB;
        int j = ((i ^ 0x70) + ((i & 0x70) << 1)) - 1;
        stateA = j % 128;
        int zz = j % 2;
        Object[] varargs = {(AuthenticatorManager) provider.get()};
        int a = TickSource.getUid();
        int b = TickSource.readThreadId();
        int c = ServiceFactory5.getFreeMemory();
        int d = TickSource.nextSeed();
        if (zz != 0) {
            ConnectedDeviceCollector devices = (ConnectedDeviceCollector) dispatch(1112307849, -1112307848, c, varargs, a, b, d);
            throw null;
        } else {
            return (ConnectedDeviceCollector) dispatch(1112307849, -1112307848, c, varargs, a, b, d);
        }
    }
}
