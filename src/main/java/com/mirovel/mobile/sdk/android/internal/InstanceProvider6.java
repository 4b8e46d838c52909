/*
 * A Provider that supplies UriBuilder objects: get, buildUriBuilder, newUriBuilder and getInstance
 * all call dispatch, which reduces its integer arguments through M_2.t and M_2.g to a flag and
 * then either creates a new UriBuilder or returns the one InstanceHolder.instance. flag1 and flag2
 * are counters kept in 0..127 by sums taken modulo 128, and startElapsedRealtime caches the
 * process start time, re-reading it only every 9503418th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class InstanceProvider6 implements Provider {

    public static int callCount;

    private static int flag1;
    private static int flag2 = 1;
    public static int cachedStartTime;

    /**
     * Casts dispatch's result to UriBuilder, so its constants must lead dispatch to
     * createUriBuilder.
     */
    public static UriBuilder newUriBuilder() {
        Object[] args = new Object[]{};
        int startId = TickSource.getStartUptime();
        int maxWork = ProcessIdTask2.getPid();

        return (UriBuilder) dispatch(TickSource.nextFreeMemory(), RequestMapper.getCachedIndex(), maxWork, 2014720749, startId, args, -2014720749);
    }

    public UriBuilder buildUriBuilder() {
        int localFlag3 = flag2;

        flag1 = M_2.f((localFlag3 & ~61) | (~localFlag3 & 61), ~((localFlag3 & 61) << 1), 1, 128);

        Object[] args = new Object[]{};
        int startId = TickSource.getStartUptime();
        int maxWork = ProcessIdTask2.getPid();

        Object result = dispatch(TickSource.nextFreeMemory(), RequestMapper.getCachedIndex(), maxWork, 2014720749, startId, args, -2014720749);

        UriBuilder out = (UriBuilder) result;
        int localFlag4 = flag2;
        // low, high and carry reproduce addition: high + carry equals flag2 + 39, so flag1 becomes
        // (flag2 + 39) % 128; for example, flag2 = 1 gives 40.
        int low = localFlag4 & 39;
        int high = (localFlag4 | 39) & ~low;
        int carry = -(-(low << 1));
        flag1 = ((high ^ carry) + ((high & carry) << 1)) % 128;

        return out;
    }

    /**
     * Casts dispatch's result to InstanceProvider6, so its constants must lead dispatch to
     * getHolderInstance.
     */
    public static InstanceProvider6 getInstance() {
        Object[] args = new Object[]{};
        int startTime = TickSource.getStartUptime();
        int memLimit = TickSource.nextFreeMemory();

        Object instance = dispatch(TickSource.nextFreeMemory(), RequestMapper.getCachedIndex(),
                memLimit, 1949178340, startTime, args, -1949178339);
        return (InstanceProvider6) instance;
    }

    @Override
    public Object get() {
        // part3 is state | 45 and part4 is state ^ 45, so finalState equals flag1 + 45; for
        // example, flag1 = 0 gives flag2 = 45.
        int state = flag1;
        int part1 = state & 45;
        int part2 = -(-(state | 45));
        int part3 = part1 | part2;
        int part4 = part2 ^ part1;
        int finalState = (part3 << 1) - part4;
        flag2 = finalState % 128;
        if ((finalState % 2) == 0) {
            buildUriBuilder();
            throw new NullPointerException();
        }
        return buildUriBuilder();
    }

    /**
     * Only a resultFlag of exactly 1 returns the shared holder instance; any other value builds a
     * fresh UriBuilder. The args array is passed on to both branches, and neither branch reads it.
     */
    public static Object dispatch(int workLimit, int seedType, int workSize, int classCode, int timestamp, Object[] args, int depth) {

        int b0 = ~(classCode | timestamp) | depth;
        int notClass = ~classCode;
        int b1 = ~(~depth | notClass | timestamp);
        int b2 = ~(timestamp | depth) | ~(notClass | ~timestamp);

        int hashed = M_2.t(seedType, 2077170981, 1616745821 * workLimit + (classCode + depth + workSize));

        int resultFlag = M_2.g(hashed, -138936320,
                seedType * 609114465 + (workLimit * 397062201 + (workSize * -1558553459
                + (b2 * 457 + (b1 * 457 + (b0 * -457 + (depth * -1558553002 + (classCode * -1558553916 + 318941677))))))),
                1630011392,
                345505792 * hashed + (904921088 * seedType + (-395313152 * workLimit + (321912832 * workSize + (484569389 * b2
                + (b1 * 484569389 + (-484569389 * b0 + (806482222 * depth + (-162656556 * classCode + 1587019776)))))))));

        if (resultFlag != 1) {
            return createUriBuilder(args);
        }

        return getHolderInstance(args);
    }


    private static Object getHolderInstance(Object[] args) {
        int currentFlag = flag2;
        int term1 = currentFlag ^ 22;
        int term2 = (currentFlag & 22) << 1;
        int term3 = (term1 + term2) - 1;
        flag1 = term3 % 128;

        InstanceProvider6 provider = InstanceHolder.instance;

        int flag = flag2;
        int term4 = flag ^ 125;
        int total = ((flag & 125) | term4) << 1;
        int adjusted = total - term4;
        flag1 = adjusted % 128;

        if ((adjusted % 2) != 0) {
            throw null;
        }

        return provider;
    }

    /**
     * Creates a new UriBuilder on each call; term1 equals flag2 + 46, so flag1 becomes (flag2 +
     * 45) % 128.
     */
    private static Object createUriBuilder(Object[] args) {
        UriBuilder builder = new UriBuilder();

        int currentFlag = flag2;
        int term1 = (currentFlag ^ 46) + ((currentFlag & 46) << 1);
        int adjusted = term1 - 1;
        flag1 = adjusted % 128;

        if ((adjusted % 2) != 0) {
            throw null;
        }

        return builder;
    }


    /**
     * Initialization-on-demand holder: the JVM creates instance once, on first access to this
     * class, and class initialization makes that creation thread-safe.
     */
    public static final class InstanceHolder {

        private static int control = 1;
        static final InstanceProvider6 instance = new InstanceProvider6();
        private static int mask = (InstanceHolder.control + 1) % 128;
    }


    /**
     * Process.getStartElapsedRealtime returns milliseconds as a long, and the cast keeps only its
     * low 32 bits; the first call, with count 0, always reads it.
     */
    public static int startElapsedRealtime() {
        int index = callCount;
        boolean shouldUpdate = (index % 9503418) == 0;

        callCount = index + 1;

        if (!shouldUpdate) {
            return cachedStartTime;
        }

        cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
        return cachedStartTime;
    }
}
