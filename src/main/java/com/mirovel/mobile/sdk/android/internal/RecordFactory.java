/*
 * Supplies a ThrowableErrorMapper3, which takes no dependencies. get calls loadRecord; loadRecord,
 * createDefaultRecord and createRecordInstance each pass an empty array and values read from
 * TickSource to dispatchRecord. When M_2.g returns 1, dispatchRecord creates a new
 * ThrowableErrorMapper3; otherwise it returns the single RecordFactory in InstanceHolder through
 * resolveHolder. The class-wide cursor and stateB are rewritten modulo 128 along the way, and
 * their parity chooses branches in get, loadRecord and resolveHolder.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RecordFactory implements Provider {

    private static int cursor = 1;
    private static int stateB = 0;

    @Override
    public Object get() {
        int state = cursor;
        // ((s | 19) << 1) - (s ^ 19) reduces to s + 19; cursor 1 gives 20, which is even, so
        // loadRecord's result is returned.
        int i = ((state | 19) << 1) - (state ^ 19);
        stateB = i % 128;
        if (i % 2 != 0) {
            loadRecord();
            throw null;
        }
        return loadRecord();
    }

    public ThrowableErrorMapper3 loadRecord() {
        int i = stateB;
        // -2 - ~x equals x - 1, and x is i + 114, so i1 is stateB + 113; stateB 20 gives 133,
        // cursor 5, odd, so the first branch runs.
        int i1 = -2 - ~((i & 114) + (i | 114));
        cursor = i1 % 128;
        if (i1 % 2 != 0) {
            Object[] args = new Object[0];
            int count = TickSource.activeThreadCount();
            int totalMemory = TickSource.getTotalMemory();
            int tickCounter = TickSource.currentUptime();
            // Uses the same constants as createDefaultRecord, so the branch is chosen only by the
            // values just read from TickSource.
            ThrowableErrorMapper3 errorMapper = (ThrowableErrorMapper3) dispatchRecord(args, -1751732677, 1751732678, totalMemory, TickSource.getStartElapsedRealtime(), tickCounter, count);
            int i2 = cursor;
            int i3 = (i2 ^ 23 | i2 & 23) << 1;
            int i4 = -(~i2 & 23 | i2 & ~23);
            // i3 is (i2 | 23) << 1 and i4 is -(i2 ^ 23); their sum is cursor + 23, so cursor 5
            // sets stateB to 28.
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            stateB = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 68 / 0;
            }
            return errorMapper;
        }
        Object[] args2 = new Object[0];
        int count2 = TickSource.activeThreadCount();
        int totalMemory2 = TickSource.getTotalMemory();
        int tickCounter2 = TickSource.currentUptime();
        ThrowableErrorMapper3 errorMapper2 = (ThrowableErrorMapper3) dispatchRecord(args2, -1751732677, 1751732678, totalMemory2, TickSource.getStartElapsedRealtime(), tickCounter2, count2);
        throw null;
    }

    /**
     * Chooses between the shared factory instance and a new {@link ThrowableErrorMapper3},
     * depending on an opaque check over the arguments.
     */
    public static Object dispatchRecord(Object[] objArr, int i, int i1, int i2, int i3, int i4, int i5) {
        int or = i | i1;
        int notI5 = ~i5;
        int or2 = or | notI5;
        int and = ~(notI5 | i);
        int or3 = ~or | and;
        int or4 = and | ~(~i | ~i1);
        // M_2.t mixes i3 with a sum of i4, i, i1 and i2. Its result and the or terms feed two
        // wrapped int sums that M_2.g compares.
        int mixed = M_2.t(i3, 2071835342, 1699743442 * i4 + (i + i1 + i2));
        if (M_2.g(mixed, -597164032,
                i3 * -943812730 + (i4 * 2119243930 + (i2 * -355763899
                + (or4 * 521 + (or3 * -521 + (or2 * 521 + (i1 * -355764420 + (i * -355764420 - 259725689))))))),
                58195968,
                1296564224 * mixed + (-1801453568 * i3 + (-648019968 * i4 + (1630535680 * i2 + (-2106796043 * or4
                + (2106796043 * or3 + (or2 * -2106796043 + (-557635572 * i1 + (i * -557635572 - 1375207424))))))))) != 1) {
            return resolveHolder(objArr);
        }
        // Each call on this branch creates a new mapper, unlike the other branch, which always
        // returns the shared factory.
        ThrowableErrorMapper3 errorMapper = new ThrowableErrorMapper3();
        int state = cursor;
        int i6 = state & 47;
        stateB = M_2.f(i6, ~-(-(state ^ 47 | i6)), 1, 128);
        return errorMapper;
    }

    private static Object resolveHolder(Object[] objArr) {
        int state = stateB;
        int i = state & 73;
        // (s & 73) + ((s ^ 73) | (s & 73)) equals s + 73, so stateB 28 gives cursor 101, which is
        // odd.
        int i1 = i + (state ^ 73 | i);
        cursor = i1 % 128;
        int i2 = i1 % 2;
        // The JVM initialises InstanceHolder once, on first use, so every call here returns the
        // same RecordFactory.
        RecordFactory recordFactory = InstanceHolder.instance;
        if (i2 == 0) {
            throw null;
        }
        int state2 = cursor;
        // (a ^ 41) + ((a & 41) << 1) equals a + 41, so cursor 101 sets stateB to 14.
        stateB = ((state2 ^ 41) + ((state2 & 41) << 1)) % 128;
        return recordFactory;
    }

    public static RecordFactory createRecordInstance() {
        Object[] args = new Object[0];
        int count = TickSource.currentPriority();
        int activePriority = TickSource.currentPriority();
        int result = TickSource.nextResult();
        // The cast to RecordFactory holds only when M_2.g does not return 1 for these inputs.
        return (RecordFactory) dispatchRecord(args, -702257627, 702257627, activePriority, TickSource.getStartElapsedRealtime(), result, count);
    }

    public static ThrowableErrorMapper3 createDefaultRecord() {
        Object[] args = new Object[0];
        int activeThreads = TickSource.activeThreadCount();
        int totalMemory = TickSource.getTotalMemory();
        int tickCounter = TickSource.currentUptime();
        return (ThrowableErrorMapper3) dispatchRecord(args, -1751732677, 1751732678, totalMemory, TickSource.getStartElapsedRealtime(), tickCounter, activeThreads);
    }

    public static final class InstanceHolder {
        private static int counter = 1;
        private static int guard;
        /**
         * Static initialisers run in text order, so instance exists before the block below runs.
         */
        static final RecordFactory instance = new RecordFactory();

        static {
            // With counter 1 this is 20 + 2 = 22, so guard is 22 and, since 22 is even, the branch
            // is skipped.
            int i = (counter ^ 21) + ((counter & 21) << 1);
            guard = i % 128;
            if (i % 2 != 0) {
                int i1 = 88 / 0;
            }
        }
    }

    /**
     * Returns the VM's maximum memory as an int; the value is read again only on every 7842425th call.
     */
    public static int getMaxMemory() {
        // callCounter starts at 0, so the first call reads the real value; calls are not
        // synchronised.
        int count = callCounter;
        int remainder = count % 7842425;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        // maxMemory returns a long; the int cast keeps only its low 32 bits, so limits of 4 GiB or
        // more wrap.
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    public static int cachedMaxMemory;

    public static int callCounter;
}
