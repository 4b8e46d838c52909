/*
 * Dagger Provider that yields a SessionAuthenticator from dispatch. dispatch folds its int
 * arguments through M_2.t and M_2.g. A result of 1 builds a new SessionAuthenticator, and anything
 * else returns the lazily created shared InstanceHolder instance. getResult, createResult and
 * getInstance each pass their own fixed ids plus time, flag and uid values. The step counters are
 * rewritten on each pass.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class InstanceSupplier2 implements Provider {
    private static int stepState = 1;
    private static int stepCount;
    public static int pidCallCount;
    public static int cachedPid;

    private static Object holderInstance(Object[] args) {
        int count = InstanceSupplier2.stepCount;
        int both = count & 0x43;
        int either = count | 0x43;
        // (a & b) + (a | b) = a + b, so this is (stepCount + 67) % 128.
        InstanceSupplier2.stepState = ((both & either) + (either | both)) % 128;
        InstanceSupplier2 instance = InstanceHolder.instance;
        int state = InstanceSupplier2.stepState;
        int flipped = state & ~0x57 | ~state & 0x57;
        int carry = -(-((state & 0x57) << 1));
        // This sums to stepState + 87. From a fresh stepCount 0 that is 67 + 87 = 154, which is
        // even, so the shared instance is returned.
        int sum = (flipped & carry) + (carry | flipped);
        InstanceSupplier2.stepCount = sum % 128;
        if (sum % 2 != 0) {
            int trap = 62 / 0;
        }
        return instance;
    }

    /**
     * Same dispatch call as getResult, cast to SessionAuthenticator, but with no step check first.
     */
    public static SessionAuthenticator createResult() {
        Object[] args = new Object[0];
        int opcode = ComponentProvider2.elapsedCpuTime();
        int hahaId = TickSource.seed();
        int enseBee = TickSource.getFlags();
        return (SessionAuthenticator) dispatch(-2022148739, CallableTask3.getCachedTime(), 2022148740, opcode, enseBee, args, hahaId);
    }

    private static Object newResult(Object[] args) {
        SessionAuthenticator result = new SessionAuthenticator();
        int state = InstanceSupplier2.stepState;
        int both = state & 0x21;
        int shifted = (state ^ 0x21 | both) << 1;
        int negated = -((state | 0x21) & ~both);
        // This reduces to stepState + 33. After getResult sets stepState to 27 the sum is 60,
        // which is even, so the new object is returned.
        int sum = (shifted & negated) + (negated | shifted);
        stepCount = sum % 128;
        if (sum % 2 != 0) {
            int trap = 89 / 0;
        }
        return result;
    }

    // Mixes the arguments to choose between the shared instance and a new result.
    public static Object dispatch(int callId, int machineNum, int methodNumber, int opcode, int enseBee, Object[] args, int hahaId) {
        int notMethod = ~methodNumber;
        int notOpcode = ~opcode;
        int callOnly = ~(~callId | methodNumber);
        int firstMix = ~(notMethod | notOpcode) | callOnly | ~(methodNumber | opcode);
        int secondMix = ~(opcode | callId) | ~(notMethod | callId);
        int thirdMix = notOpcode | callOnly;
        // Combines the time value, flags and ids before M_2.g decides the branch. Only a result of
        // 1 leads to a fresh object.
        int mixed = M_2.t(machineNum, 2090109681, 793188503 * enseBee + (callId + methodNumber + hahaId));
        if (M_2.g(mixed, 1214709760,
                machineNum * -2047638435 + (enseBee * -1551828341 + (hahaId * 1389926445
                + (thirdMix * 573 + (secondMix * -1146 + (firstMix * 573 + (methodNumber * 1389927018 + (callId * 1389925299 - 652765764))))))),
                445972480,
                -1956446208 * mixed + (1166540800 * machineNum + (1186463744 * enseBee + (-838336512 * hahaId + (-838022063 * thirdMix
                + (1676044126 * secondMix + (firstMix * -838022063 + (-1676358574 * methodNumber + (837707615 * callId + 1286602752))))))))) != 1) {
            return holderInstance(args);
        }
        return newResult(args);
    }

    @Override
    public Object get() {
        int count = InstanceSupplier2.stepCount;
        int both = count & 0x25;
        int shifted = (count ^ 0x25 | both) << 1;
        int negated = -((count | 0x25) & ~both);
        // Equal to stepCount + 37. From stepCount 0 it is 37, which is odd, so getResult's value
        // is returned.
        int sum = (shifted & negated) + (negated | shifted);
        stepState = sum % 128;
        if (sum % 2 == 0) {
            getResult();
            throw null;
        }
        return getResult();
    }

    public SessionAuthenticator getResult() {
        // From stepCount 0 the step is 27, which is odd, so this first branch returns the dispatch
        // result.
        int step = stepCount + 27;
        stepState = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[0];
            int opcode = ComponentProvider2.elapsedCpuTime();
            int hahaId = TickSource.seed();
            int enseBee = TickSource.getFlags();
            return (SessionAuthenticator) dispatch(-2022148739, CallableTask3.getCachedTime(), 2022148740, opcode, enseBee, args, hahaId);
        }
        Object[] args = new Object[0];
        int opcode = ComponentProvider2.elapsedCpuTime();
        int hahaId = TickSource.seed();
        int enseBee = TickSource.getFlags();
        SessionAuthenticator sessionAuthenticator = (SessionAuthenticator) dispatch(-2022148739, CallableTask3.getCachedTime(), 2022148740, opcode, enseBee, args, hahaId);
        throw null;
    }

    // Refreshes the cached process id once every 9882116 calls.
    public static int getPid() {
        int calls = pidCallCount;
        // Call 0 reads the pid, and later calls reuse it until the next multiple of 9882116.
        int phase = calls % 9882116;
        pidCallCount = calls + 1;
        if (phase != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    /**
     * Uses a different id pair and uid-based arguments, and casts the dispatch result to
     * InstanceSupplier2.
     */
    public static InstanceSupplier2 getInstance() {
        Object[] args = new Object[0];
        int opcode = ApiComponent.getProcessUid();
        int hahaId = ApiComponent.getProcessUid();
        int enseBee = ComponentProvider2.elapsedCpuTime();
        return (InstanceSupplier2) dispatch(1254465878, TickSource.seed(), -1254465878, opcode, enseBee, args, hahaId);
    }

    public static final class InstanceHolder {
        private static int stepState = 1;
        /**
         * Created on first access to InstanceHolder, through holderInstance, under the JVM's
         * class-initialization rules.
         */
        static final InstanceSupplier2 instance = new InstanceSupplier2();
        private static int stepCount;

        static {
            // From stepState 1 the step is 120, which is even, so loading the class does not
            // throw.
            int step = stepState + 119;
            stepCount = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }
    }
}
