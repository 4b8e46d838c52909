/*
 * Answers a yes-or-no credential check, delivered as a Single<Boolean>, using an ObjectFactory and
 * a ClassRegistry. The static dispatch method routes by the M_2.g result: 1 goes to
 * evaluateResult, 2 to runCheck, and any other value to buildCheckResult. Going by the argument
 * shapes, isValid and validate pair with buildCheckResult, verify with runCheck, and
 * verifySignature with evaluateResult. The data moves forward through these steps: the registry's
 * ObjectList is taken, ByteReader reads bytes from that list, and ObjectFactory.create sorts those
 * bytes into a Kind, which SwitchMap maps to true or false. The static state and stateIndex
 * counters are rewritten at each step, modulo 128, and their parity picks a branch.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.core.Single;

public final class CredentialChecker
    implements BooleanObservableSource
{
    /**
     * client is passed as the first element to ObjectFactory.create in evaluateResult.
     */
    private final ObjectFactory client;
    /**
     * session supplies the ObjectList that buildCheckResult passes on; buildRegistry is called
     * again on every check.
     */
    private final ClassRegistry session;
    /**
     * Both counters are static and shared by all instances, and the methods below take turns
     * writing them.
     */
    private static int state;
    private static int stateIndex = 1;
    /**
     * Only getThreadId uses these two fields.
     */
    public static int callCount;
    public static int cachedThreadId;

    public CredentialChecker(
        ObjectFactory client__,
        ClassRegistry session__
    ) {
        client = client__;
        session = session__;
    }

    // The opaque check on the keys selects which of the private steps runs.
    public static Object dispatch(int seed, int mask, int pivot, int salt, Object[] context, int scale, int offset) throws ClassNotFoundException {
        int notMask = ~mask;
        int notSalt = ~salt;
        int anyBits = pivot | notMask | notSalt;
        int commonBits = ~(salt | notMask);
        int mixedBits = ~(notMask | notSalt) | ~pivot;
        int mixed = M_2.t(seed, -1176924877, -1537480081 * scale + (pivot + mask + offset));
        int verifyResult = M_2.g(mixed, -1647378432,
                seed * -595421667 + (scale * -758184159 + (offset * 1018572655
                + (mixedBits * 431 + (commonBits * 431 + (anyBits * -431 + (mask * 1018572224 + (pivot * 1018573086 + 1206756779))))))),
                1518272512,
                1201733632 * mixed + (-1044512768 * seed + (1226178560 * scale + (1263140864 * offset + (-1588055615 * mixedBits
                + (commonBits * -1588055615 + (1588055615 * anyBits + (-1443770816 * mask + (-324914750 * pivot - 1179058176)))))))));

        // The caller must supply the array shape that the chosen step expects: three elements
        // (checker and two byte arrays) for evaluateResult, two (checker and ObjectList) for
        // runCheck, and one (checker) for buildCheckResult.
        if (verifyResult != 1) {
            if (verifyResult != 2) {
                return buildCheckResult(context);
            }
            return runCheck(context);
        }
        return evaluateResult(context);
    }

    private static Object evaluateResult(Object[] args) {
        boolean result = false;
        CredentialChecker checker = (CredentialChecker) args[0];
        byte[] data = (byte[]) args[1];
        byte[] key = (byte[]) args[2];

        int i = stateIndex;
        int both = i & 0x51;
        int either = -(-(i | 0x51));
        // both | either is i | 0x51, and twice that minus (i ^ 0x51) is i + 81; with the initial
        // stateIndex of 1, calc is 82 and is even, so this branch runs.
        int calc = ((both | either) << 1) - (either ^ both);
        state = calc % 128;
        if (calc % 2 == 0) {
            // ObjectFactory.create receives the client, the first byte array and the second byte
            // array in that order, and returns the Kind that decides the result.
            Object[] createArgs = {checker.client, data, key};
            int pid = CharWriteTask.sampledPid();
            int lazyPid = LazyProvider2.getPid();
            ObjectFactory.Kind kind = (ObjectFactory.Kind) ObjectFactory.create(
                ElapsedCpuTimer.getElapsedCpuTime(),
                createArgs,
                pid,
                HandlerProvider3.activeThreadCount(),
                -1793918105,
                lazyPid,
                1793918107
            );
            // SwitchMap numbers FIRST, SECOND and THIRD as 1 to 3; the first two give true, THIRD
            // leaves false, and any Kind missing from the table has entry 0, which reaches the
            // default case and throws j_2(0).
            switch (SwitchMap.kindIndex[kind.ordinal()]) {
                case 1:
                case 2: {
                    int v = state;
                    // This works out to state + 71; a state of 82 gives stateIndex 25.
                    stateIndex = (((v | 0x47) << 1) - (v ^ 0x47)) % 128;
                    result = true;
                    break;
                }
                case 3: {
                    int v2 = stateIndex;
                    int common = v2 & 0x39;
                    int combinedBits = -(-(v2 ^ 0x39 | common));
                    // This works out to stateIndex + 57; a stateIndex of 1 gives state 58.
                    state = (((common | combinedBits) << 1) - (combinedBits ^ common)) % 128;
                    break;
                }
                default: {
                    throw new j_2(0);
                }
            }
            int v3 = state;
            int common = v3 & 0x4b;
            int combinedBits = v3 ^ 0x4b | common;
            // This works out to state + 75; a state of 82 gives 157, which reduces to 29, odd, so
            // true is returned for FIRST or SECOND.
            int combined = ((common | combinedBits) << 1) - (combinedBits ^ common);
            stateIndex = combined % 128;
            if (combined % 2 == 0) {
                throw null;
            }
            return result;
        }
        Object[] createArgs = {checker.client, data, key};
        int pid = CharWriteTask.sampledPid();
        int lazyPid = LazyProvider2.getPid();
        ObjectFactory.Kind kind = (ObjectFactory.Kind) ObjectFactory.create(
            ElapsedCpuTimer.getElapsedCpuTime(),
            createArgs,
            pid,
            HandlerProvider3.activeThreadCount(),
            -1793918105,
            lazyPid,
            1793918107
        );
        int kindIndex = SwitchMap.kindIndex[kind.ordinal()];
        throw null;
    }

    /**
     * Needs only the checker; it fetches the ObjectList from the session and re-enters dispatch
     * with the same keys that verify uses.
     */
    private static Object buildCheckResult(Object[] args) throws ClassNotFoundException {
        CredentialChecker checker = (CredentialChecker) args[0];
        int v = stateIndex;
        int xorPart = v ^ 0x63;
        int carry = -(-((v & 0x63) << 1));
        // (x & c) + (c | x) equals x + c, so calc is stateIndex + 99; a stateIndex of 1 gives 100,
        // even, which selects the else branch.
        int calc = (xorPart & carry) + (carry | xorPart);
        state = calc % 128;
        if (calc % 2 != 0) {
            Object[] checkArgs = new Object[2];
            ClassRegistry registry = checker.session;
            checkArgs[0] = checker;
            checkArgs[1] = registry.buildRegistry();
            int count = ResultMapper9.getActiveCount();
            int threadId = EntityObservable.getThreadId();
            int priority = TickSource.getThreadPriority();
            boolean result = (Boolean) dispatch(
                ClassLoaderSource.getCpuTime(),
                427530532,
                -427530530,
                count,
                checkArgs,
                priority,
                threadId
            );
            // Throws ArithmeticException on this path.
            int trap = 16 / 0;
            return result;
        } else {
            Object[] checkArgs = new Object[2];
            ClassRegistry registry = checker.session;
            checkArgs[0] = checker;
            checkArgs[1] = registry.buildRegistry();
            int count = ResultMapper9.getActiveCount();
            int threadId = EntityObservable.getThreadId();
            int priority = TickSource.getThreadPriority();
            boolean result = (Boolean) dispatch(
                ClassLoaderSource.getCpuTime(),
                427530532,
                -427530530,
                count,
                checkArgs,
                priority,
                threadId
            );
            // The result of the nested check is unboxed from the Boolean, so a null result would
            // fail here.
            return result;
        }
    }

    @Override
    public Single<Boolean> observeFlag() {
        // Single.fromCallable runs nothing now; the ResultCallable3 is called once for each
        // subscription, and so is any check it starts.
        ResultCallable3 source = new ResultCallable3(this);
        Single config = Single.fromCallable(source);
        int v = stateIndex;
        state = M_2.f((v | 0x60) << 1, v ^ 0x60, 1, 128);
        return config;
    }

    private static Object runCheck(Object[] args) throws ClassNotFoundException {
        CredentialChecker checker = (CredentialChecker) args[0];
        ObjectList list = (ObjectList) args[1];
        // The parity of stateIndex + 37 picks the buffer size: 30804 bytes for an odd value, 128
        // for an even one.
        int i = stateIndex + 37;
        state = i % 128;
        boolean result;

        // A missing payload counts as a successful check.
        check: {
            byte[] data;
            byte[] key;
            if (i % 2 != 0) {
                data = new byte[30804];
                key = ByteReader.read(false, data, list);
                if (key == null) {
                    // Records state as stateIndex + 83 before leaving the block early with true.
                    state = (stateIndex + 83) % 128;
                    result = true;
                    break check;
                }
            } else {
                data = new byte[128];
                key = ByteReader.read(false, data, list);
                if (key == null) {
                    state = (stateIndex + 83) % 128;
                    result = true;
                    break check;
                }
            }
            Object[] verifyArgs = {checker, key, data};
            int cpuTime = ClassLoaderSource.getCpuTime();
            int threadId = EntityObservable.getThreadId();
            int uid = SessionFactory8.getProcessUid();
            // Uses the same keys as verifySignature, so the returned array and the buffer go on to
            // the evaluation step.
            result = (Boolean) dispatch(
                TickSource.getMemoryCached(),
                2009487857,
                -2009487856,
                cpuTime,
                verifyArgs,
                uid,
                threadId
            );
            int val = state;
            int xor = val & ~0x21 | ~val & 0x21;
            int carry = -(-((val & 0x21) << 1));
            // xor and carry add up to val + 33, so stateIndex becomes state + 33 modulo 128.
            stateIndex = (((xor | carry) << 1) - (carry ^ xor)) % 128;
        }

        int v = stateIndex;
        int sum = (v ^ 0x2c) + ((v & 0x2c) << 1);
        // ~sum + (sum << 1) is sum - 1, so adjusted is stateIndex + 43; both branches hand back
        // the same result.
        int adjusted = ~sum + (sum << 1);
        state = adjusted % 128;
        if (adjusted % 2 != 0) {
            // Throws ArithmeticException on this path.
            int trap = 59 / 0;
            return result;
        }
        return result;
    }

    /**
     * Reads the current thread's id, truncated to int, on the first call and every 9604409th call
     * after it; other calls return the stored id, which may belong to a different thread.
     */
    public static int getThreadId() {
        int current = callCount;
        int remainder = current % 9604409;
        callCount = current + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    /**
     * Public entry point: it wraps the checker alone and passes the key pair 830565100 and
     * -830565100, with thread-priority, pid and ResultSupplier2 samples, to dispatch.
     */
    public static Boolean isValid(CredentialChecker checker) throws ClassNotFoundException {
        Object[] args = {checker};
        int priority = TickSource.getThreadPriority();
        int pid = TickSource.getPid();
        int startTime = ResultSupplier2.readValues();
        return (Boolean) dispatch(
            ResultMapper9.getActiveCount(),
            830565100,
            -830565100,
            priority,
            args,
            startTime,
            pid
        );
    }

    /**
     * Pairs this checker with a caller-supplied ObjectList, using the same keys that
     * buildCheckResult passes.
     */
    private final boolean verify(ObjectList<Object> list) throws ClassNotFoundException {
        Object[] args = {this, list};
        int count = ResultMapper9.getActiveCount();
        int threadId = EntityObservable.getThreadId();
        int priority = TickSource.getThreadPriority();
        return (Boolean) dispatch(
            ClassLoaderSource.getCpuTime(),
            427530532,
            -427530530,
            count,
            args,
            priority,
            threadId
        );
    }

    /**
     * Passes the two arrays in the order data, key; evaluateResult reads index 1 and index 2 in
     * that same order.
     */
    private final boolean verifySignature(
        byte[] data,
        byte[] key
    ) throws ClassNotFoundException {
        Object[] args = {this, data, key};
        int cpuTime = ClassLoaderSource.getCpuTime();
        int threadId = EntityObservable.getThreadId();
        int uid = SessionFactory8.getProcessUid();
        return (Boolean) dispatch(TickSource.getMemoryCached(), 2009487857, -2009487856, cpuTime, args, uid, threadId);
    }

    /**
     * Same body and keys as isValid, but private.
     */
    private static final Boolean validate(CredentialChecker checker) throws ClassNotFoundException {
        Object[] args = {checker};
        int priority = TickSource.getThreadPriority();
        int pid = TickSource.getPid();
        int startTime = ResultSupplier2.readValues();
        return (Boolean) dispatch(
            ResultMapper9.getActiveCount(),
            830565100,
            -830565100,
            priority,
            args,
            startTime,
            pid
        );
    }

    // Maps each ObjectFactory.Kind ordinal to its switch case.
    public static final class SwitchMap {
        /**
         * sequence and counter only take part in the updates during static initialisation.
         */
        private static int sequence;
        private static int counter;
        public static final int[] kindIndex;

        static {
            SwitchMap.sequence = 1;
            // The table is indexed by ordinal, so it stays correct if the Kind constants are
            // reordered; entries that are never set stay 0.
            int[] table = new int[ObjectFactory.Kind.values().length];
            first: {
                try {
                    table[ObjectFactory.Kind.FIRST.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                    break first;
                }
                int current = counter;
                int either = current | 0x15;
                int shifted = either << 1;
                int negated = -(~(current & 0x15) & either);
                // shifted + negated is counter + 21; counter starts at 0, so sequence becomes 21.
                SwitchMap.sequence = ((shifted & negated) + (negated | shifted)) % 128;
            }
            second: {
                try {
                    table[ObjectFactory.Kind.SECOND.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                    break second;
                }
                int current = counter;
                int both = current & 0x4d;
                int xorPart = (current | 0x4d) & ~both;
                int carry = both << 1;
                // xorPart + carry is counter + 77; counter is still 0 here, so sequence becomes
                // 77.
                SwitchMap.sequence = ((xorPart & carry) + (xorPart | carry)) % 128;
            }
            third: {
                try {
                    table[ObjectFactory.Kind.THIRD.ordinal()] = 3;
                } catch (NoSuchFieldError e) {
                    break third;
                }
                int current = SwitchMap.sequence;
                // This sets counter to sequence + 45; with sequence at 77 that is 122.
                counter = ((current & ~0x2d | ~current & 0x2d) + ((current & 0x2d) << 1)) % 128;
            }
            kindIndex = table;
            int current = SwitchMap.sequence;
            // The expression reduces to current + 41; with sequence at 77, sum is 118, which is
            // even.
            int sum = (current & ~0x29 | ~current & 0x29) - ~-(-((current & 0x29) << 1)) - 1;
            counter = sum % 128;
            if (sum % 2 != 0) {
                // Throws ArithmeticException on this path.
                int trap = 71 / 0;
            }
        }
    }
}
