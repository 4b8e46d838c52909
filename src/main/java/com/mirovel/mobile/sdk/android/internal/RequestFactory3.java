/*
 * Supplies ClassRegistry objects and a shared RequestFactory3 held by the nested RequestHolder.
 * create and createRequest pass empty arrays and integers from memory, counter and thread helpers
 * to dispatch, where the result of M_2.g chooses between a new ClassRegistry from buildDefault and
 * the holder's INSTANCE. get reaches createRequest through fetchRequest. getThreadId caches
 * Process.myTid. The static stateCounter and stateSlot fields are rewritten at each step with
 * additions modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RequestFactory3 implements Provider {

    // dispatch state
    private static int stateCounter;
    private static int stateSlot = 1;

    // Cached thread ID to avoid repeated system calls
    public static int tidCounter;
    public static int cachedTid;

    // Holds singleton RequestFactory3 instance
    public static final class RequestHolder {

        /**
         * The holder's own stateCounter and stateSlot shadow the outer class's fields, so its
         * static block leaves the outer state alone.
         */
        static final RequestFactory3 INSTANCE;
        private static int stateCounter;
        private static int stateSlot = 1;

        static {
            INSTANCE = new RequestFactory3();
            // The holder's stateCounter is still its default 0 here, so stateSlot becomes 103.
            stateSlot = (stateCounter + 103) % 128;
        }
    }

    public static RequestFactory3 create() {
        Object[] args = new Object[0];
        int maxMemMB1 = TotalMemoryCache.getTotalMemory();
        int maxMemMB2 = TotalMemoryCache.getTotalMemory();
        int randVal = ContextProvider2.nextCounterValue();
        // Two total-memory readings and a counter value fill the integer slots beside the
        // constants 155962974 and -155962973.
        return (RequestFactory3) dispatch(args, 155962974, SubscribeEmitter.getSample(), maxMemMB2, -155962973, maxMemMB1, randVal);
    }

    /**
     * Calls Process.myTid only when the pre-increment count is a multiple of 8036418, so the first
     * call refreshes it; other calls, from any thread, get the stored id.
     */
    public static int getThreadId() {
        int i = tidCounter;
        int m = i % 8036418;
        tidCounter = i + 1;
        if (m == 0) {
            cachedTid = Process.myTid();
        }
        return cachedTid;
    }

    public static ClassRegistry createRequest() {
        Object[] args = new Object[0];
        int threadCount = ErrorFunction2.readPriority();
        int maxMemMB1 = KeyStoreBackup.getMaxMemoryHint();
        int maxMemMB2 = KeyStoreBackup.getMaxMemoryHint();
        int threadId = ThreadIdCache10.getThreadId();
        // Cast to ClassRegistry, so these constants must lead dispatch to buildDefault; the
        // singleton branch would give a ClassCastException here.
        return (ClassRegistry) dispatch(args, 1091682489, threadId, maxMemMB1, -1091682489, threadCount, maxMemMB2);
    }

    /**
     * Ignores args and always builds a new, empty ClassRegistry.
     */
    private static Object buildDefault(Object[] args) {
        ClassRegistry classRegistry = new ClassRegistry();
        int i = stateSlot;
        int i2 = i & ~17 | ~i & 17;
        int i3 = -(-((i & 17) << 1));
        // Equals stateSlot + 17; stateSlot 1 gives 18.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 26 / 0;
        }
        return classRegistry;
    }

    public ClassRegistry fetchRequest() {
        int i = stateCounter;
        int i2 = i & 55;
        int i3 = i ^ 55 | i2;
        // Equals stateCounter + 55, and its parity picks the branch.
        int i4 = (i2 & i3) + (i3 | i2);
        stateSlot = i4 % 128;
        if (i4 % 2 != 0) {
            return createRequest();
        }
        createRequest();
        throw null;
    }

    // Mixes the arguments to choose which of the two objects is returned.
    public static Object dispatch(Object[] args, int hashL, int threadId, int conn, int methodId, int version, int env) {
        int i8 = ~hashL;
        int i9 = ~version;
        int i10 = ~(i8 | i9);
        int i11 = methodId | i10;
        int i12 = ~methodId;
        int i13 = i10 | ~(i12 | hashL);
        int i14 = ~(version | (i8 | methodId)) | ~(i12 | i8 | i9);
        // Only the integer arguments decide the branch; args is only forwarded to buildDefault.
        int t = M_2.t(threadId, 68302741, -619979367 * env + (hashL + methodId + conn));
        if (M_2.g(t, -118947840,
                threadId * -1175232947 + (env * -1380774991 + (conn * -96141863
                + (i14 * 821 + (i13 * -821 + (i11 * 1642 + (methodId * -96142684 + (hashL * -96142684 - 56799437))))))),
                -1369505792,
                428933120 * t + (-1821507584 * threadId + (1615200256 * env + (-231342080 * conn + (-792646979 * i14
                + (792646979 * i13 + (-1585293958 * i11 + (561304900 * methodId + (hashL * 561304900 + 382271488))))))))) != 1) {
            return buildDefault(args);
        }
        int i15 = stateSlot;
        int i16 = i15 & 125;
        int i17 = -(-(i15 ^ 125 | i16));
        // Reduces to (stateSlot + 125) % 128.
        stateCounter = ((i16 & i17) + (i17 | i16)) % 128;
        RequestFactory3 requestFactory3 = RequestHolder.INSTANCE;
        int i18 = stateSlot;
        // Because -2 - ~x equals x - 1, this stores (stateSlot + 101) % 128; stateSlot 1 gives
        // 102.
        stateCounter = (-2 - ~((i18 ^ 102) + ((i18 & 102) << 1))) % 128;
        return requestFactory3;
    }

    @Override
    public Object get() {
        int i = stateSlot + 90;
        // With i being stateSlot + 90, ~i + 2i equals i - 1, so this is stateSlot + 89; stateSlot
        // 1 gives 90.
        int i2 = ~i + (i << 1);
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            fetchRequest();
            throw null;
        }
        ClassRegistry fetchRequest = fetchRequest();
        int i3 = stateCounter;
        // Equals stateCounter + 105, whose parity is checked next.
        int i4 = (i3 & 105) + (i3 | 105);
        stateSlot = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return fetchRequest;
    }
}
