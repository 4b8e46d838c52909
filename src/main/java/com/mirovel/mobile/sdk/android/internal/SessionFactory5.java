/*
 * A Provider that supplies SqlCipherDatabaseOpener instances and also exposes one shared
 * SessionFactory5 through SessionInstanceHolder. newSession, openSession and createInstance all
 * call dispatch with an empty argument array and seeds from TickSource and PublisherAdapter.
 * dispatch either constructs a new opener or returns the holder's instance. get calls newSession.
 * The static flowState and flowParity fields are updated on every path as sums reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory5 implements Provider {
    public static int callCount;
    private static int flowState;
    public static int cachedUid;
    private static int flowParity = 1;

    /**
     * The JVM runs this holder's initializer once, on first access to instance, so the shared
     * SessionFactory5 is created lazily and only once per class loader.
     */
    public static final class SessionInstanceHolder {
        private static int flowParity = 1;
        static final SessionFactory5 instance = new SessionFactory5();
        private static int flowState;

        static {
            int i6 = flowParity;
            // i8 reduces to flowParity | 117, and i9 to flowParity + 117. With flowParity 1, i9 is
            // 118, flowState is 118, and the even value lets initialization finish normally.
            int i7 = i6 & 117;
            int i8 = -(-(i6 ^ 117 | i7));
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            flowState = i9 % 128;
            if (i9 % 2 != 0) {
                throw null;
            }
        }
    }

    // Builds either a new database opener or returns the shared instance, chosen by an opaque predicate over the seeds.
    public static Object dispatch(int i6, int i7, Object[] objArr, int i8, int i9, int i10, int i11) {
        // Bitwise mixes of i7, i8 and i9 feed M_2.g. Any result other than 1 builds a new opener;
        // a result of 1 returns the shared instance.
        int i12 = ~i7;
        int i13 = i9 | i12;
        int i14 = ~(i8 | i7) | i9;
        int i15 = ~i8;
        int i16 = ~(i7 | (i8 | i9)) | (~(i12 | i15) | ~(~i9 | i15));
        int i17 = M_2.t(i10, 1307081305, 1609234610 * i11 + (i8 + i9 + i6));
        if (M_2.g(i17, -2011693056,
                i10 * -73506199 + (i11 * -770635566 + (i6 * 273352337
                + (i16 * 309 + (i14 * -618 + (i13 * 309 + (i9 * 273352646 + (i8 * 273352028 + 245730370))))))),
                1080557568,
                -2103967744 * i17 + (23068672 * i10 + (-2101346304 * i11 + (543162368 * i6 + (1033423461 * i16
                + (-2066846922 * i14 + (i13 * 1033423461 + (1576585830 * i9 + (-490261092 * i8 - 1772093440))))))))) != 1) {
            SqlCipherDatabaseOpener sqlCipherDatabaseOpener = new SqlCipherDatabaseOpener();
            int i18 = flowParity;
            // (a ^ 115) + ((a & 115) << 1) is a + 115, so flowState becomes (flowParity + 115) %
            // 128.
            flowState = ((i18 ^ 115) + ((i18 & 115) << 1)) % 128;
            return sqlCipherDatabaseOpener;
        }
        return sharedInstance(objArr);
    }

    private static Object sharedInstance(Object[] objArr) {
        // Both branches read the same SessionInstanceHolder.instance, so the first call triggers
        // the holder's class initialization.
        int i6 = flowParity + 7;
        flowState = i6 % 128;
        SessionFactory5 sessionFactory5;
        if (i6 % 2 != 0) {
            sessionFactory5 = SessionInstanceHolder.instance;
            int i7 = 87 / 0;
        } else {
            sessionFactory5 = SessionInstanceHolder.instance;
        }
        int i8 = flowState;
        // The shift-and-subtract below reduces to flowState + 53, so with flowState 8, flowParity
        // becomes 61.
        int i9 = i8 & 53;
        flowParity = (((i8 ^ 53 | i9) << 1) - ((i8 | 53) & ~i9)) % 128;
        return sessionFactory5;
    }

    public static SessionFactory5 createInstance() {
        Object[] objArr = new Object[0];
        // PublisherAdapter.getThreadPriority is read twice to supply the i7 and i6 seeds. The cast
        // on return expects dispatch to take the shared-instance branch.
        int threadPriority = PublisherAdapter.getThreadPriority();
        int threadPriority2 = PublisherAdapter.getThreadPriority();
        int seed = TickSource.next();
        return (SessionFactory5) dispatch(threadPriority2, threadPriority, objArr, 1818387702, -1818387701,
                TickSource.getMaxMemory(), seed);
    }

    public static int getCachedUid() {
        // The uid is refreshed only when callCount, before its increment, is a multiple of
        // 7755609; the first call (count 0) reads it.
        int i6 = callCount;
        int i7 = i6 % 7755609;
        int i8 = i6 + 1;
        callCount = i8;
        if (i7 == 0) {
            cachedUid = android.os.Process.myUid();
        }
        return cachedUid;
    }

    public static SqlCipherDatabaseOpener openSession() {
        // The cast expects dispatch to build a new SqlCipherDatabaseOpener, so each call can
        // return a distinct opener.
        Object[] objArr = new Object[0];
        int startUptime = TickSource.nextStartUptime();
        int computedValue = TickSource.computeValue();
        int cachedValue = TickSource.cachedValue();
        return (SqlCipherDatabaseOpener) dispatch(computedValue, startUptime, objArr, -1732087992, 1732087992,
                TickSource.getMaxMemory(), cachedValue);
    }

    @Override // dagger.internal.Provider
    public Object get() {
        int i6 = flowParity;
        // i8 reduces to flowParity | 11 and i9 to flowParity + 11, so with flowParity 1, flowState
        // becomes 12.
        int i7 = i6 & 11;
        int i8 = i6 ^ 11 | i7;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        flowState = i9 % 128;
        if (i9 % 2 != 0) {
            newSession();
            throw null;
        }
        return newSession();
    }

    public SqlCipherDatabaseOpener newSession() {
        int i6 = flowParity + 116;
        // ~i6 + 2 * i6 equals i6 - 1, so i7 is flowParity + 115; with flowParity 1 it is 116, an
        // even value.
        int i7 = ~i6 + (i6 << 1);
        flowState = i7 % 128;
        if (i7 % 2 == 0) {
            Object[] objArr = new Object[0];
            int startUptime = TickSource.nextStartUptime();
            int computedValue = TickSource.computeValue();
            int cachedValue = TickSource.cachedValue();
            return (SqlCipherDatabaseOpener) dispatch(computedValue, startUptime, objArr, -1732087992, 1732087992,
                    TickSource.getMaxMemory(), cachedValue);
        }
        Object[] objArr = new Object[0];
        int startUptime = TickSource.nextStartUptime();
        int computedValue = TickSource.computeValue();
        int cachedValue = TickSource.cachedValue();
        SqlCipherDatabaseOpener sqlCipherDatabaseOpener = (SqlCipherDatabaseOpener) dispatch(computedValue, startUptime,
                objArr, -1732087992, 1732087992, TickSource.getMaxMemory(), cachedValue);
        throw null;
    }
}
