/*
 * Supplies a DeviceInfo. get calls loadSessionData, updating sequenceCursor before the call and
 * sequenceState after it. loadSessionData, loadDefaultSessionData and createInstance pass an empty
 * array and values read from TickSource or DeferredCall to dispatch. When M_2.g does not return 1,
 * dispatch calls createHolder, which builds a new DeviceInfo; otherwise it calls resolveSingleton,
 * which returns the one SessionFactory8 held by InstanceHolder. The two shared counters are not
 * synchronised.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory8 implements Provider {

    private static int sequenceCursor = 1;
    private static int sequenceState = 0;

    @Override
    public Object get() {
        int i = sequenceState;
        int i1 = i & 77;
        int i2 = -(-(i ^ 77 | i1));
        // i2 is i | 77, and (i1 & i2) + (i2 | i1) equals i1 + i2, which is i + 77; sequenceState 0
        // gives a cursor of 77.
        sequenceCursor = ((i1 & i2) + (i2 | i1)) % 128;
        DeviceInfo sessionData = loadSessionData();
        int i4 = sequenceCursor;
        int i5 = i4 & 87;
        int i6 = (i4 ^ 87 | i5) << 1;
        int i7 = -((i4 | 87) & ~i5);
        // The same reduction gives cursor + 87, so 77 becomes 164 % 128 = 36.
        sequenceState = ((i6 & i7) + (i7 | i6)) % 128;
        return sessionData;
    }

    public DeviceInfo loadSessionData() {
        int state = sequenceState;
        // -~x is x + 1, so i reduces to state + 25; with state 0 it is 25, which is odd, so the
        // branch below is skipped.
        int i = (state ^ 25) - ~((state & 25) << 1) - 1;
        sequenceCursor = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = new Object[0];
            int i1 = TickSource.nextThreadId();
            int i2 = TickSource.getMaxMemory();
            int i3 = TickSource.getElapsedCpuTime();
            // All three DeviceInfo callers pass 640380671 and -640380671, so only the TickSource
            // readings can change the branch.
            DeviceInfo deviceInfo = (DeviceInfo) dispatch(TickSource.sampleThreadCount(), i1, 640380671, i2, objArr, i3, -640380671);
            int i4 = 74 / 0;
            return deviceInfo;
        }
        Object[] objArr = new Object[0];
        int i1 = TickSource.nextThreadId();
        int i2 = TickSource.getMaxMemory();
        int i3 = TickSource.getElapsedCpuTime();
        return (DeviceInfo) dispatch(TickSource.sampleThreadCount(), i1, 640380671, i2, objArr, i3, -640380671);
    }

    public static DeviceInfo loadDefaultSessionData() {
        Object[] objArr = new Object[0];
        int i1 = TickSource.nextThreadId();
        int i2 = TickSource.getMaxMemory();
        int i3 = TickSource.getElapsedCpuTime();
        DeviceInfo deviceInfo = (DeviceInfo) dispatch(TickSource.sampleThreadCount(), i1, 640380671, i2, objArr, i3, -640380671);
        return deviceInfo;
    }

    public static SessionFactory8 createInstance() {
        Object[] objArr = new Object[0];
        int i1 = TickSource.nextValue();
        int i2 = TickSource.nextThreadId();
        int i3 = DeferredCall.getFreeMemory();
        // The cast to SessionFactory8 holds only when M_2.g returns 1 for these inputs.
        SessionFactory8 sessionFactory8 = (SessionFactory8) dispatch(TickSource.startUptime(), i1, 725258968, i2, objArr, i3, -725258967);
        return sessionFactory8;
    }

    /**
     * Chooses between a new {@link DeviceInfo} and the shared factory instance,
     * depending on an opaque check over the arguments.
     */
    public static Object dispatch(int i, int i1, int i2, int i3, Object[] objArr, int i4, int i5) {
        int nextI = ~i5;
        int notI1 = ~i1;
        int or = ~(nextI | notI1) | ~(nextI | i2) | ~(notI1 | i2);
        int or2 = ~(i1 | nextI);
        int or3 = i2 | or2 | ~(notI1 | i5);
        // M_2.t mixes i with a sum of i4, i2, i5 and i3. Its result and the or terms form the two
        // wrapped int sums that M_2.g tests.
        int mixed = M_2.t(i, 1728320405, -393945980 * i4 + (i2 + i5 + i3));
        if (M_2.g(mixed, -1426456576,
                i * 147979147 + (i4 * 1574575612 + (i3 * -252835169
                + (or3 * 493 + (or2 * -493 + (or * -493 + (i5 * -252834676 + (i2 * -252835662 - 192251156))))))),
                2075787264,
                214302720 * mixed + (-877658112 * i + (2076180480 * i4 + (-1326448640 * i3 + (226096115 * or3
                + (-226096115 * or2 + (or * -226096115 + (-1100352524 * i5 + (-1552544754 * i2 + 1566572544))))))))) != 1) {
            return createHolder(objArr);
        }
        return resolveSingleton(objArr);
    }

    private static Object createHolder(Object[] objArr) {
        DeviceInfo deviceInfo2 = new DeviceInfo();
        int state = sequenceState;
        int i = state & 51;
        int i1 = -(-(state ^ 51 | i));
        // i1 is state | 51, and the expression reduces to state + 51; state 25 gives 76.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        sequenceCursor = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 59 / 0;
        }
        return deviceInfo2;
    }

    private static Object resolveSingleton(Object[] objArr) {
        int i = sequenceCursor;
        int i1 = i & 107;
        int i2 = -(-(i ^ 107 | i1));
        // This value is replaced below, because both updates read the unchanged sequenceCursor;
        // the one that remains is (cursor + 109) % 128.
        sequenceState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        SessionFactory8 sessionFactory8 = InstanceHolder.instance;
        int i3 = sequenceCursor;
        int i4 = i3 & 109;
        int i5 = ((i3 ^ 109 | i4) << 1) - ((i3 | 109) & ~i4);
        sequenceState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 27 / 0;
        }
        return sessionFactory8;
    }

    public static final class InstanceHolder {
        private static int counter = 1;
        private static int guard;
        static final SessionFactory8 instance = new SessionFactory8();

        static {
            int i = counter;
            // With counter 1 this is 210 - 104 = 106, so guard is 106.
            guard = (((i | 105) << 1) - (i ^ 105)) % 128;
        }
    }

    /**
     * Returns the uid of this process; the value is read again only on every 5370747th call.
     */
    public static int getProcessUid() {
        // callCount starts at 0, so the first call reads myUid; later calls return the cache until
        // the next multiple.
        int count = callCount;
        int remainder = count % 5370747;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    public static int cachedUid;

    public static int callCount;
}
