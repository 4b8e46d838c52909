/*
 * Supplies TrustManagerProvider objects through get() and exposes one shared RequestFactory4
 * through the InstanceHolder idiom. newRequest, createRequest and getInstance each pass values
 * from TaskRunnable5, TickSource and MemoryStats, plus a constant pair, to dispatch. dispatch runs
 * an M_2-based check and either builds a fresh TrustManagerProvider or returns
 * InstanceHolder.instance. The static counter and toggle are shared without synchronization and
 * only choose parity branches, some of which throw.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RequestFactory4 implements Provider {
    public static int callCount;
    private static int toggle = 1;
    public static int cachedMaxMemory;
    private static int counter;

    /**
     * Uses the same constants, 604580851 and -604580851, and the same argument order as
     * createRequest, and casts the result to TrustManagerProvider.
     */
    public static TrustManagerProvider newRequest() {
        Object[] os = new Object[0];
        int processId = TaskRunnable5.getProcessId();
        int realtime = TickSource.getElapsedRealtime();
        int sampleTime = TickSource.nextSampleTime();
        return (TrustManagerProvider) dispatch(processId, MemoryStats.getTotalMemory(), realtime, 604580851, sampleTime, os, -604580851);
    }

    private static Object getHolderInstance(Object[] os) {
        int i = counter;
        int i1 = i & 0x2d;
        // i1 + ((i ^ 0x2d) | i1) equals i + 45, so counter 0 gives toggle 45; that value is odd
        // and returns the instance, while an even value throws ArithmeticException.
        int i2 = i1 + (i ^ 0x2d | i1);
        toggle = i2 % 128;
        int i3 = i2 % 2;
        // The first read of InstanceHolder.instance runs the holder's static initializer, which
        // the JVM runs only once, so every caller gets the same object.
        RequestFactory4 instance = InstanceHolder.instance;
        if (i3 == 0) {
            int i4 = 89 / 0;
        }
        return instance;
    }

    // Returns a new TrustManagerProvider or the shared instance depending on an opaque check of the arguments
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] os, int i5) {
        int i6 = ~i5;
        int i7 = ~(i6 | i);
        int i8 = ~(i6 | ~i | i3) | ~(i3 | i5 | i);
        int i9 = ~i3;
        int i10 = ~(i | i5) | (~(i9 | i) | ~(i9 | i5));
        int t = M_2.t(i1, 1466394737, 1698977638 * i4 + (i3 + i5 + i2));
        // Only an M_2.g result of exactly 1 returns the shared instance; any other result builds a
        // new TrustManagerProvider.
        if (M_2.g(t, -429457408,
                i1 * -2013897159 + (i4 * 552005654 + (i2 * -1787955639
                + (i10 * 441 + (i8 * -441 + (i7 * -441 + (i5 * -1787955198 + (i3 * -1787956080 - 1478154965))))))),
                -402587648,
                925827072 * t + (1859780608 * i1 + (1553727488 * i4 + (-1183186944 * i2 + (67104753 * i10
                + (-67104753 * i8 + (i7 * -67104753 + (-1116082190 * i5 + (-1250291696 * i3 - 490274816))))))))) != 1) {
            return createNewRequest(os);
        }
        return getHolderInstance(os);
    }

    /**
     * Its constants, 146134374 and -146134373, differ from newRequest's pair, and the result is
     * cast to RequestFactory4.
     */
    public static RequestFactory4 getInstance() {
        Object[] os = new Object[0];
        int memoryLimit = MemoryStats.getTotalMemory();
        int maxMemory = TickSource.sample();
        int sampleTime = TickSource.nextSampleTime();
        return (RequestFactory4) dispatch(memoryLimit, TickSource.sample(), maxMemory, 146134374, sampleTime, os, -146134373);
    }

    @Override
    public Object get() {
        int i = toggle;
        int i1 = i & 0x11;
        counter = M_2.f(i1, ~(i ^ 0x11 | i1), 1, 128);
        TrustManagerProvider trustManagerProvider = createRequest();
        int i2 = toggle;
        // This reduces to i2 + 109, since 2 * (a | b) - (a ^ b) = a + b; toggle 1 gives 110, which
        // is even and returns, while an odd sum throws NullPointerException.
        int i3 = ((i2 ^ 0x6d | i2 & 0x6d) << 1) - ~-(~i2 & 0x6d | i2 & ~0x6d) - 1;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return trustManagerProvider;
    }

    public TrustManagerProvider createRequest() {
        int i = toggle;
        // This reduces to i + 93, so toggle 1 gives 94, which is even and takes the path at the
        // bottom.
        int i1 = (i & 0x5e) + (i | 0x5e) - 1;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            // On an odd value the request is built and then ArithmeticException is thrown at the
            // division below, so nothing is returned.
            Object[] os = new Object[0];
            int processId = TaskRunnable5.getProcessId();
            int realtime = TickSource.getElapsedRealtime();
            int sampleTime = TickSource.nextSampleTime();
            TrustManagerProvider res = (TrustManagerProvider) dispatch(processId, MemoryStats.getTotalMemory(), realtime, 604580851, sampleTime, os, -604580851);
            int i2 = 48 / 0;
            return res;
        }
        Object[] os = new Object[0];
        int processId = TaskRunnable5.getProcessId();
        int realtime = TickSource.getElapsedRealtime();
        int sampleTime = TickSource.nextSampleTime();
        return (TrustManagerProvider) dispatch(processId, MemoryStats.getTotalMemory(), realtime, 604580851, sampleTime, os, -604580851);
    }

    private static Object createNewRequest(Object[] os) {
        // A new TrustManagerProvider is created on each call, before the parity check runs.
        TrustManagerProvider result = new TrustManagerProvider();
        int i = toggle;
        int i1 = i ^ 0x2d;
        int i2 = (i & 0x2d | i1) << 1;
        int i3 = -i1;
        // i2 is 2 * (i | 0x2d) and i3 is -(i ^ 0x2d), so i4 = i + 45; toggle 1 gives 46, which is
        // even and returns.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Refreshes the cached maximum heap size once every 6663933 calls
    public static int getMemoryLimit() {
        // Narrowing maxMemory() to int keeps only its low 32 bits.
        int count = callCount;
        int i = count % 6663933;
        callCount = count + 1;
        if (i != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    public static final class InstanceHolder {
        private static int counter;
        static final RequestFactory4 instance;
        private static int toggle;

        static {
            toggle = 1;
            instance = new RequestFactory4();
            // InstanceHolder.counter is never assigned in this class, so c is 0 here and toggle
            // ends as 27, replacing the 1 set above.
            int c = InstanceHolder.counter;
            int i = c & 0x1b;
            toggle = (i + (c ^ 0x1b | i)) % 128;
        }
    }
}
