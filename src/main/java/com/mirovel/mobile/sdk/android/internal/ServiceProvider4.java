/*
 * Supplies ErrorTranslator2 objects and a shared ServiceProvider4 through dagger's Provider. get()
 * calls loadEntity(), which, like fetchEntity() and obtainProvider(), sends an empty argument
 * array and runtime samples to dispatch(). dispatch() uses M_2 to pick between createEntity(),
 * which builds a new ErrorTranslator2, and resolveInstance(), which returns
 * InstanceHolder.INSTANCE. These methods rewrite the static stepIndex and guardIndex in turn, each
 * modulo 128, and branch on the parity of the intermediate sum.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceProvider4 implements Provider {

    public static int priorityCounter, cachedPriority;
    private static int stepIndex = 1;
    private static int guardIndex;

    @Override
    public Object get() {
        int snap = stepIndex;
        int xored = snap & ~0x4f | ~snap & 0x4f;
        int carry = (snap & 0x4f) << 1;
        // mixed is stepIndex + 79 (the XOR plus the doubled AND); from the initial 1 that is 80,
        // so guardIndex is 80 and parity is 0.
        int mixed = (xored ^ carry) + ((carry & xored) << 1);
        guardIndex = mixed % 128;
        int parity = mixed % 2;
        // loadEntity() overwrites stepIndex, and get() then writes stepIndex again, leaving
        // guardIndex + 99: with guardIndex 80 that is (80 + 99) % 128 = 51.
        ErrorTranslator2 result = loadEntity();
        if (parity != 0) {
            int unused = 17 / 0;
        }
        int guard = guardIndex;
        stepIndex = (((guard | 0x63) << 1) - (guard ^ 0x63)) % 128;
        return result;
    }

    public ErrorTranslator2 loadEntity() {
        int snap = guardIndex;
        int xored = snap & ~0x61 | ~snap & 0x61;
        int carry = -(-((snap & 0x61) << 1));
        // mixed is guardIndex + 97; with guardIndex 80 set by get(), the sum 177 gives stepIndex
        // 49 and odd parity, so the final return is reached.
        int mixed = (xored ^ carry) + ((carry & xored) << 1);
        stepIndex = mixed % 128;
        int parity = mixed % 2;
        Object[] args = new Object[0];
        // All four samples are taken before the parity test, so both branches pass the same seeds.
        int allocation = AllocationCounter.cachedTime();
        int timerSample = TimerStats.nextCounter();
        int cpuTime = SdkTaskRunnable.elapsedCpuTime();
        int processCount = ProcessCounter.sample();
        if (parity == 0) {
            ErrorTranslator2 result = (ErrorTranslator2) dispatch(
                    processCount, args, -735664064, allocation, cpuTime, timerSample, 735664065);
            int unused = 13 / 0;
            return result;
        }
        return (ErrorTranslator2) dispatch(
                processCount,
                args,
                -735664064,
                allocation,
                cpuTime,
                timerSample,
                735664065);
    }

    public static int nextPriorityReading() {
        int i = priorityCounter;
        priorityCounter = i + 1;
        // Caches the current thread's priority and refreshes it when the pre-increment count is a
        // multiple of 5337322.
        return (i % 5337322 == 0) ? (cachedPriority = Thread.currentThread().getPriority()) : cachedPriority;
    }

    // Holds the shared instance returned by resolveInstance().
    public static final class InstanceHolder {
        static final ServiceProvider4 INSTANCE;
        /**
         * Separate from the outer class's stepIndex; at 0, mixed is 0 + 0x43 = 67, which is odd,
         * so initState ends at 67.
         */
        private static int stepIndex;
        private static int initState = 1;

        static {
            initState = 1;
            INSTANCE = new ServiceProvider4();
            int snap = stepIndex;
            int mixed = ((snap | 0x43) << 1) - (snap ^ 0x43);
            initState = mixed % 128;
            if (mixed % 2 == 0) throw null;
        }
    }

    public static ErrorTranslator2 fetchEntity() {
        Object[] args = new Object[0];
        int allocation = AllocationCounter.cachedTime();
        int timerSample = TimerStats.nextCounter();
        int cpuTime = SdkTaskRunnable.elapsedCpuTime();
        return (ErrorTranslator2) dispatch(
                ProcessCounter.sample(),
                args,
                -735664064,
                allocation,
                cpuTime,
                timerSample,
                735664065);
    }

    public static ServiceProvider4 obtainProvider() {
        Object[] args = new Object[0];
        // tick, tid and freeMemory are read first, and getFreeMemory() is then called again inline
        // as the first seed, so seedA and seedD come from two separate readings.
        int tick = DecodeTask2.nextTickValue();
        int tid = ContentResolverProvider2.getTid();
        int freeMemory = DeregistrationErrorForwarder.getFreeMemory();
        return (ServiceProvider4) dispatch(DeregistrationErrorForwarder.getFreeMemory(), args, 1060255529,
                tick, freeMemory, tid, -1060255529);
    }

    // Opaque predicate: any result but 1 yields the shared instance, 1 yields a new ErrorTranslator2.
    public static Object dispatch(int seedA, Object[] args, int seedB, int seedC, int seedD, int seedE, int seedF) {
        int notF = ~seedF;
        int notC = ~seedC;
        // bothClear, combined, mixed and crossed mix seedB, seedC and seedF bitwise, and they
        // reach M_2.g only through its two linear sums.
        int bothClear = ~(notC | seedF);
        int combined = ~(notF | seedC) | ~(notC | seedB) | bothClear;
        int notB = ~seedB;
        int mixed = bothClear | ~(notB | seedF);
        int crossed = ~(seedC | (notF | notB)) | ~(notB | notC | seedF);
        int tag = M_2.t(seedA, -720088171, -1369571145 * seedD + (seedB + seedF + seedE));
        if (M_2.g(tag, 423362560,
                seedA * 356376013 + (seedD * -789048161 + (seedE * -1931095207
                + (crossed * 365 + (mixed * 365 + (combined * -365 + (seedF * -1931094842 + (seedB * -1931095572 - 2087550970))))))),
                -1901854720,
                -409206784 * tag + (1611661312 * seedA + (565182464 * seedD + (-607125504 * seedE + (346898485 * crossed
                + (mixed * 346898485 + (-346898485 * combined + (-260227018 * seedF + (-954023988 * seedB - 252706816))))))))) != 1) {
            return resolveInstance(args);
        }
        return createEntity(args);
    }

    private static Object createEntity(Object[] args) {
        ErrorTranslator2 translator = new ErrorTranslator2();
        int step = stepIndex;
        int doubled = (step | 0x45) << 1;
        int negatedXor = -(~step & 0x45 | step & ~0x45);
        // doubled plus negatedXor equals stepIndex + 69, so guardIndex becomes (stepIndex + 69) %
        // 128, and the translator is returned only when that sum is even.
        int mixed = ((doubled | negatedXor) << 1) - (negatedXor ^ doubled);
        guardIndex = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return translator;
    }

    private static Object resolveInstance(Object[] args) {
        int snap = guardIndex;
        int low = snap & 0xf;
        int merged = snap ^ 0xf | low;
        // mixed is guardIndex + 15; the holder is loaded in both branches, so the singleton exists
        // after the first call whichever branch runs.
        int mixed = ((low | merged) << 1) - (merged ^ low);
        stepIndex = mixed % 128;
        if (mixed % 2 == 0) {
            ServiceProvider4 instance = InstanceHolder.INSTANCE;
            throw null;
        }
        ServiceProvider4 instance = InstanceHolder.INSTANCE;
        int step = stepIndex;
        // guardIndex is then taken from M_2.u, applied to the AND and the OR of stepIndex with
        // 0x58.
        guardIndex = M_2.u(step & 0x58, step | 0x58, -1, 128);
        return instance;
    }
}
