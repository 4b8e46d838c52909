/*
 * Supplies ErrorMapper5 objects as a Dagger Provider and also hands out one shared PayloadFactory.
 * Every route to an object goes through dispatch. It feeds TickSource samples and a fixed selector
 * pair into M_2.t and M_2.g. If M_2.g returns 1 it returns InstanceHolder.instance; otherwise it
 * builds a new ErrorMapper5. The paths share the static stateSlot and stateValue: each one derives
 * a number from stateSlot, keeps it modulo 128 in stateValue and checks its parity before
 * returning. getStartTime stands apart as a call-counted cache of the process start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class PayloadFactory implements Provider {
    /**
     * Input to the parity checks in newPayload, resolveInstance and createPayload; the worked
     * numbers in those methods use its starting value 1.
     */
    private static int stateSlot = 1;
    /**
     * Holds the latest derived value reduced modulo 128.
     */
    private static int stateValue;
    /**
     * Counts getStartTime calls; the start time is re-read only when the count is a multiple of
     * 9497676.
     */
    public static int callCounter;
    public static int startTime;

    private static Object newPayload(Object[] existingArgs) {
        // The object is created before the parity check, so it is discarded whenever the check
        // throws.
        ErrorMapper5 result = new ErrorMapper5();
        int slot = stateSlot;
        int sum = (slot | 0x67) << 1;
        int masked = -(~slot & 0x67 | slot & ~0x67);
        // (a | b) << 1 minus (a ^ b) equals a + b, and masked is minus (slot XOR 0x67), so
        // computed is slot + 0x67: with stateSlot 1 that is 206 - 102 = 104, which is even, so the
        // new ErrorMapper5 is returned.
        int computed = ((sum | masked) << 1) - (masked ^ sum);
        stateValue = computed % 128;
        if (computed % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Callers pass the selector pair as the third and sixth arguments and sample values elsewhere.
     * The returned type depends on the branch and callers cast it: buildPayload and createPayload
     * cast to ErrorMapper5 and create casts to PayloadFactory, so a branch that does not match the
     * caller's cast throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int entropyA, int selectorA, int entropyB, int entropyC, int selectorB, int entropyD) {
        // mask1, mask2 and mask3 combine the two selectors with entropyB and enter only the
        // weighted sums passed to M_2.g.
        int mask1 = ~(selectorB | entropyB) | selectorA;
        int notSelectorB = ~selectorB;
        int mask2 = ~(~selectorA | notSelectorB | entropyB);
        int mask3 = ~(entropyB | selectorA) | ~(notSelectorB | ~entropyB);
        // t is used twice, as the first argument of M_2.g and as a term in its last weighted sum.
        int t = M_2.t(entropyA, 2077170981, 1616745821 * entropyC + (selectorB + selectorA + entropyD));
        // Opaque predicate choosing between a fresh payload and the shared instance
        if (M_2.g(t, -138936320,
                entropyA * 609114465 + (entropyC * 397062201 + (entropyD * -1558553459
                + (mask3 * 457 + (mask2 * 457 + (mask1 * -457 + (selectorA * -1558553002 + (selectorB * -1558553916 + 318941677))))))),
                1630011392,
                345505792 * t + (904921088 * entropyA + (-395313152 * entropyC + (321912832 * entropyD + (484569389 * mask3
                + (mask2 * 484569389 + (-484569389 * mask1 + (806482222 * selectorA + (-162656556 * selectorB + 1587019776))))))))) != 1) {
            // Any M_2.g result other than 1 yields a new ErrorMapper5.
            return PayloadFactory.newPayload(args);
        }
        return PayloadFactory.resolveInstance(args);
    }

    /**
     * Uses the same dispatch arguments as the even branch of createPayload, including the selector
     * pair 327358160 and -327358160 that callers expecting an ErrorMapper5 pass, but skips its
     * parity check.
     */
    public static ErrorMapper5 buildPayload() {
        Object[] args = new Object[]{};
        // The three samples are read into locals first, so currentUptime is sampled last, when the
        // dispatch arguments are evaluated.
        int cachedCode = TickSource.getCachedCode();
        int tid2 = TickSource.readElapsedRealtime();
        int n = TickSource.sampleCpuTime();
        return (ErrorMapper5) PayloadFactory.dispatch(args, TickSource.currentUptime(), 327358160, cachedCode, n, -327358160, tid2);
    }

    /**
     * The first call (count 0) reads android.os.Process.getStartElapsedRealtime, counts 1 to
     * 9497675 return the cached startTime, and count 9497676 reads it again.
     */
    public static int getStartTime() {
        int count = PayloadFactory.callCounter;
        int period = 9497676;
        int remainder = count % period;
        // The counter advances before the branch, so both the cached and the refreshing path count
        // the call.
        PayloadFactory.callCounter = count + 1;
        if (remainder != 0) {
            return PayloadFactory.startTime;
        }
        // The int cast keeps only the low 32 bits of the long value.
        int from = (int) android.os.Process.getStartElapsedRealtime();
        PayloadFactory.startTime = from;
        return from;
    }

    @Override
    public Object get() {
        // Two values derived from runtime samples; the trap branch runs when the first exceeds the second
        int sample = TickSource.getTotalMemory();
        int term0 = 0x9cbc68e8 & sample;
        int term1 = ~term0 & (0x9cbc68e8 | sample);
        int term2 = term0 & term1 | term1 ^ term0;
        // term2 reduces to sample | 0x9cbc68e8, and (x | ~x) & ~x is ~x, so term3 equals ~(sample
        // | 0x9cbc68e8).
        int term3 = (term2 | ~term2) & ~term2;
        int term4 = 0x63011015 & term3;
        int term5 = (term3 | 0x63011015) & ~term4;
        int term6 = term5 & term4 | term5 ^ term4;
        int term7 = ~sample & 0x88d68f6a | sample & 0x77297095;
        int term8 = 0x88d68f6a & sample;
        int term9 = term8 & term7 | term7 ^ term8;
        int term10 = (term9 | ~term9) & ~term9;
        int term11 = term6 & term10;
        int term12 = ((term6 | term10) & ~term11 | term11) * -880;
        int term13 = 0xb13766ec & term12;
        int term14 = term12 ^ 0xb13766ec | term13;
        int term15 = ((term13 | term14) << 1) - (term14 ^ term13);
        int term16 = ~sample;
        int term17 = ~(0x9cbc68e8 & term16 | (~term16 & 0x9cbc68e8 | term16 & 0x63439717));
        int term18 = 0x77297095 & term17;
        int term19 = (term17 | 0x77297095) & ~term18;
        int term20 = term19 & term18 | term19 ^ term18;
        int term21 = 0x63439717 & sample;
        int term22 = 0x63439717 ^ sample | term21;
        int term23 = (term22 | ~term22) & ~term22;
        int term24 = ~term23 & term20 | ~term20 & term23;
        int term25 = term20 & term23;
        int term26 = (term25 & term24 | term24 ^ term25) * -880;
        int term27 = term15 ^ term26;
        int term28 = (term26 & term15 | term27) << 1;
        int term29 = -term27;
        int term30 = (term28 & term29) + (term28 | term29);
        int term31 = (sample | 0x63439717) & ~term21;
        int term32 = term31 & term21 | term31 ^ term21;
        int term33 = -(-(((term32 | ~term32) & ~term32) * 880));
        int term34 = term30 & term33;
        int term35 = -(-(term33 ^ term30 | term34));
        int term36 = (term34 ^ term35) + ((term35 & term34) << 1);
        // A second sample from SampleCache drives term37 to term64 in the same way that sample
        // drives term0 to term36.
        int other = SampleCache.read();
        int term37 = ~other;
        int term38 = 0x9fe4fdd2 ^ term37;
        int term39 = 0x9fe4fdd2 & term37;
        int term40 = ~(term38 & term39 | term38 ^ term39);
        int term41 = term40 & 0x20080025;
        int term42 = (term40 | 0x20080025) & ~term41;
        int term43 = (term42 & term41 | term42 ^ term41) * 98;
        int term44 = ((0x34d96387 | term43) << 1) - (term43 ^ 0x34d96387);
        int term45 = ~other;
        int term46 = ~term45 & 0x20a88925 | term45 & 0xdf5776da;
        int term47 = term45 & 0x20a88925;
        int term48 = ~(term47 & term46 | term46 ^ term47);
        int term49 = term48 & 0x9fe4fdd2 | 0x9fe4fdd2 ^ term48;
        int term50 = ~(0xdf5776da ^ other | 0xdf5776da & other);
        int term51 = ~term50 & term49 | ~term49 & term50;
        int term52 = term49 & term50;
        int term53 = -(-((term52 & term51 | term51 ^ term52) * -49));
        int term54 = term44 & term53;
        int term55 = ((term53 | term44) & ~term54) - ~-(-(term54 << 1)) - 1;
        int term56 = term37 & 0x9fe4fdd2 | 0x601b022d & other;
        int term57 = other & 0x9fe4fdd2;
        int term58 = term57 & term56 | term56 ^ term57;
        int term59 = (term58 | ~term58) & ~term58;
        int term60 = term59 ^ 0xa08900;
        int term61 = term59 & 0xa08900;
        int term62 = (term61 & term60 | term60 ^ term61) * 49;
        int term63 = term55 ^ term62;
        int term64 = -(-((term62 & term55) << 1));
        // The payload is built before the comparison, so every call creates it; the comparison
        // only decides whether 0 / 0 raises ArithmeticException instead of returning it.
        ErrorMapper5 result = createPayload();
        if (term36 > (term63 ^ term64) + ((term64 & term63) << 1)) {
            int dividend = 0 / 0;
        }
        return result;
    }

    public ErrorMapper5 createPayload() {
        int andB = stateSlot & 0x63;
        int orB = -(-(stateSlot | 0x63));
        // The XOR plus twice the AND is the sum, so with stateSlot 1 this is 1 + 0x63 = 100. That
        // value is even and takes the first branch; an odd value would build the payload and then
        // throw NullPointerException.
        int previousSlot = (andB ^ orB) + ((orB & andB) << 1);
        stateValue = previousSlot % 128;
        if (previousSlot % 2 == 0) {
            Object[] args = new Object[]{};
            int cachedCode = TickSource.getCachedCode();
            int tid2 = TickSource.readElapsedRealtime();
            int n = TickSource.sampleCpuTime();
            return (ErrorMapper5) PayloadFactory.dispatch(args, TickSource.currentUptime(), 327358160, cachedCode, n, -327358160, tid2);
        }
        Object[] args = new Object[]{};
        int cachedCode = TickSource.getCachedCode();
        int tid2 = TickSource.readElapsedRealtime();
        int n = TickSource.sampleCpuTime();
        ErrorMapper5 result = (ErrorMapper5) PayloadFactory.dispatch(args, TickSource.currentUptime(), 327358160, cachedCode, n, -327358160, tid2);
        throw null;
    }

    public static PayloadFactory create() {
        Object[] args = new Object[]{};
        // sampleCpuTime is read twice, once for entropyC here and once as entropyA; the selector
        // pair -1704651882 and 1704651883 is the one used to ask for the shared instance.
        int currentCtx = TickSource.sampleCpuTime();
        int type2 = TickSource.sample();
        int timeCtx = TickSource.getThreadCount();
        return (PayloadFactory) PayloadFactory.dispatch(args, TickSource.sampleCpuTime(), -1704651882, currentCtx, timeCtx, 1704651883, type2);
    }

    private static Object resolveInstance(Object[] existingArgs) {
        int slot = stateSlot;
        // (slot ^ 0x18) + ((slot & 0x18) << 1) is slot + 0x18, and -2 - ~x is x - 1, so stateSlot
        // 1 gives 24.
        PayloadFactory.stateValue = (-2 - ~((slot ^ 0x18) + ((slot & 0x18) << 1))) % 128;
        // Reading this field loads InstanceHolder on first use, which creates the single shared
        // PayloadFactory.
        PayloadFactory result = InstanceHolder.instance;
        int current = stateSlot;
        int doubled = ((current | 0x4e) << 1) - (current ^ 0x4e);
        // doubled is current + 0x4e and ~doubled + (doubled << 1) is doubled - 1, so stateSlot 1
        // gives 79, then 78; that is even, so the instance is returned.
        int next = ~doubled + (doubled << 1);
        PayloadFactory.stateValue = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * JVM class initialization creates the shared PayloadFactory once, on first access; this
     * holder has its own stateSlot and stateValue, separate from the outer class.
     */
    public static final class InstanceHolder {
        private static int stateSlot = 1;
        /**
         * Static initializers run in textual order, so stateSlot and the instance are set before
         * the static block runs.
         */
        static final PayloadFactory instance = new PayloadFactory();
        private static int stateValue;

        static {
            int n = InstanceHolder.stateSlot;
            int common = n & 0x39;
            // This works out to n + 0x39, so with stateSlot 1 next is 58, which is even, and the
            // division is skipped.
            int next = ((n | 0x39) & ~common) - ~(common << 1) - 1;
            InstanceHolder.stateValue = next % 128;
            if (next % 2 != 0) {
                int n3 = 5 / 0;
            }
        }
    }
}
