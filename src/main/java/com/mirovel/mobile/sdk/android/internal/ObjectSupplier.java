/*
 * Supplies KeyLoader values to a dagger Provider consumer. get, loadPayload and createPayload call
 * dispatch with the key pair -606996035/606996035 and cast the result to KeyLoader, while
 * createInstance uses another pair and casts to ObjectSupplier. dispatch returns either the single
 * InstanceHolder.INSTANCE or, through newPayload, a new KeyLoader on each call. The static
 * stateIndex and ticket counters are shared by all callers and rewritten on each step.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Hands out KeyLoader values through Provider. The static int fields are counters that are
 * reduced with % 128 after each step.
 */
public final class ObjectSupplier implements Provider {
    private static int stateIndex;
    public static int callCount;
    public static int startTime;
    /**
     * Starts at 1; get adds 73 to it and loadPayload adds 83 to it to form stateIndex.
     */
    private static int ticket = 1;

    public static final class InstanceHolder {
        private static int initFlag;
        private static int stateSlot;
        static final ObjectSupplier INSTANCE;

        static {
            stateSlot = 1;
            INSTANCE = new ObjectSupplier();
            int flag = initFlag;
            int i = flag & 0x5d;
            int i1 = (flag | 0x5d) & ~i;
            int i2 = -(-(i << 1));
            int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
            stateSlot = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 31 / 0;
            }
        }
    }

    public static ObjectSupplier createInstance() {
        Object[] os = new Object[0];
        int cachedTime = TickSource.getCachedTime();
        int threadId = SuccessRunnable.getThreadId();
        return (ObjectSupplier) dispatch(TickSource.getCachedTime(), threadId, os, 1281941444, -1281941443, CookieManagerSupplier.getCachedUid(), cachedTime);
    }

    // Returns the shared instance or a new KeyLoader, depending on the key arguments.
    public static Object dispatch(int i, int i1, Object[] os, int i2, int i3, int i4, int i5) {
        int i6 = ~i2;
        int i7 = ~(i3 | i2);
        int i8 = ~(~i3 | i6) | i7 | ~(i3 | i5);
        int i9 = i3 | i6;
        int i10 = ~(~i5 | i3) | i7;
        int t = M_2.t(i4, 1975835455, 111814883 * i + (i3 + i2 + i1));
        // A route of 1 from M_2.g returns the shared instance; every other value creates a new
        // KeyLoader.
        if (M_2.g(t, 1988296704,
                i4 * 193609403 + (i * 1618335983 + (i1 * 961079685
                + (i10 * 566 + (i9 * -1132 + (i8 * 566 + (i2 * 961079119 + (i3 * 961080817 - 60187382))))))), 176226304,
                442957824 * t + (1432616960 * i4 + (-648806400 * i + (-2053373952 * i1 + (-2101222338 * i10
                + (-92522620 * i9 + (i8 * -2101222338 + (47848387 * i2 + (-1960851331 * i3 - 1583611904))))))))) != 1) {
            return newPayload(os);
        }
        int index = stateIndex;
        // ticket and stateIndex are updated around the read of INSTANCE, and that read triggers
        // the InstanceHolder initializer on first use.
        ticket = M_2.f(index & ~0x35 | ~index & 0x35, ~((index & 0x35) << 1), 1, 128);
        ObjectSupplier objectSupplier = InstanceHolder.INSTANCE;
        int current = ticket;
        int i11 = current & 0x45;
        int i12 = (current ^ 0x45 | i11) << 1;
        int i13 = -((current | 0x45) & ~i11);
        stateIndex = ((i12 & i13) + (i12 | i13)) % 128;
        return objectSupplier;
    }

    /**
     * Ignores its array and builds a fresh KeyLoader, so callers on this path never share an
     * object. i works out to stateIndex + 81, so stateIndex 0 sets ticket to 81, which is odd.
     */
    private static Object newPayload(Object[] os) {
        KeyLoader keyLoader = new KeyLoader();
        int index = stateIndex;
        int i = -2 - ~((index & 0x52) + (index | 0x52));
        ticket = i % 128;
        if (i % 2 == 0) {
            int i1 = 2 / 0;
        }
        return keyLoader;
    }

    // Refreshes the cached value once every 5233467 calls.
    public static int startElapsedTime() {
        int i = callCount;
        callCount = i + 1;
        // The first call, at count 0, reads Process.getStartElapsedRealtime; the long is narrowed
        // to int.
        return i % 5233467 != 0 ? startTime : (startTime = (int) android.os.Process.getStartElapsedRealtime());
    }

    public static KeyLoader createPayload() {
        Object[] os = new Object[0];
        int span = TickSource.sample();
        int threadId = AuthFlow.getThreadId();
        return (KeyLoader) dispatch(TickSource.sample(), threadId, os, -606996035, 606996035, MemoryStats.getTotalMemory(), span);
    }

    @Override
    public Object get() {
        // Adds 73 to ticket, so ticket 1 gives stateIndex 74, before delegating to loadPayload.
        int i = (73 & ticket) + (73 | ticket);
        stateIndex = i % 128;
        int i2 = i % 2;
        KeyLoader loadPayload = loadPayload();
        if (i2 != 0) {
            int i3 = 88 / 0;
        }
        return loadPayload;
    }

    public KeyLoader loadPayload() {
        int current = ticket;
        // The shift and subtraction add 0x53, so ticket 1 gives stateIndex 84; later ticket
        // becomes stateIndex + 97 modulo 128, so 84 + 97 = 181 gives 53.
        stateIndex = (((current | 0x53) << 1) - (current ^ 0x53)) % 128;
        Object[] os = new Object[0];
        int span = TickSource.sample();
        int threadId = AuthFlow.getThreadId();
        KeyLoader keyLoader = (KeyLoader) dispatch(TickSource.sample(), threadId, os, -606996035, 606996035, MemoryStats.getTotalMemory(), span);
        int i = stateIndex + 97;
        ticket = i % 128;
        if (i % 2 == 0) {
            int i1 = 87 / 0;
        }
        return keyLoader;
    }
}
