/*
 * Supplies SdkErrorMapper objects through the Dagger Provider interface. get calls buildReport,
 * which passes opcode 51857332 and complement -51857332 (sum 0) to dispatch. dispatch either
 * creates a new SdkErrorMapper or returns the shared ReportProvider from ProviderHolder through
 * resolveInstance. create uses a pair summing to 1 and casts to ReportProvider. guardState and
 * stateSlot pass between get, buildReport and dispatch, and get ends with ArithmeticException when
 * its final sum is odd.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ReportProvider implements Provider {

    public static int cachedValue;
    private static int guardState = 1;
    private static int stateSlot;
    public static int callCounter;

    public static ReportProvider create() {
        Object[] args = new Object[0];
        int fingerprintProbe = TickSource.sample();
        int otpProbe = TickSource.sample();
        return (ReportProvider) dispatch(-1146628007, args, TickSource.sample(), fingerprintProbe, 1146628008, otpProbe, TickSource.sample());
    }

    @Override
    public Object get() {
        int state = guardState;
        int shared = state & 0x6b;
        // ((state | 0x6b) & ~shared) is state ^ 0x6b, so stateSlot becomes (guardState + 107) %
        // 128, and guardState 1 gives 108.
        stateSlot = (((state | 0x6b) & ~shared) + (shared << 1)) % 128;
        SdkErrorMapper result = buildReport();
        int guard = guardState;
        int masked = guard & 0x3d;
        // sum is guard + 61. Traced from guardState 1, buildReport leaves guardState at 29, so sum
        // is 90 and even, and the result is returned. Each such get adds 28 to guardState, so it
        // stays odd and sum stays even.
        int sum = masked + (guard ^ 0x3d | masked);
        stateSlot = sum % 128;
        if (sum % 2 != 0) {
            int trap = 35 / 0;
        }
        return result;
    }

    public SdkErrorMapper buildReport() {
        int state = guardState;
        // stateSlot becomes (guardState + 79) % 128, which overwrites the value get has just
        // stored, so guardState 1 gives 80.
        stateSlot = ((state ^ 0x4f) + ((state & 0x4f) << 1)) % 128;
        Object[] args = new Object[0];
        int otpProbe = TickSource.sample();
        int secondOtpProbe = TickSource.sample();
        SdkErrorMapper result = (SdkErrorMapper) dispatch(51857332, args, TickSource.sample(), otpProbe, -51857332, secondOtpProbe, TickSource.sample());
        int slot = stateSlot;
        int combined = slot | 0x4d;
        // combined << 1 minus the xor of slot and 0x4d equals slot + 77. stateSlot 80 gives 157,
        // which is odd, and guardState 29.
        int next = (combined << 1) - (~(slot & 0x4d) & combined);
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static Object resolveInstance(Object[] objArr) {
        int slot = stateSlot;
        guardState = M_2.v((slot | 0x78) << 1, slot ^ 0x78, -1, 128);
        // Reading ProviderHolder.instance initializes that class on first access, which creates
        // the single ReportProvider.
        ReportProvider provider = ProviderHolder.instance;
        int guard = guardState;
        // exclusive plus carry is guard + 115, and an odd sum ends the call with
        // NullPointerException.
        int exclusive = guard & ~0x73 | ~guard & 0x73;
        int carry = (guard & 0x73) << 1;
        int sum = (exclusive ^ carry) + ((carry & exclusive) << 1);
        stateSlot = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return provider;
    }

    // Picks between a new SdkErrorMapper and the shared instance through an opaque predicate over the probe values
    public static Object dispatch(int opcode, Object[] objArr, int firstProbe, int secondProbe, int complement, int thirdProbe, int fourthProbe) {
        int invertedOpcode = ~opcode;
        int firstMask = ~(invertedOpcode | complement);
        int combinedInverse = invertedOpcode | ~complement;
        int secondMask = ~(complement | opcode) | ~(combinedInverse | secondProbe);
        int thirdMask = ~secondProbe | combinedInverse;
        int tag = M_2.t(fourthProbe, -1730424158, 1134938392 * firstProbe + (complement + opcode + thirdProbe));
        if (M_2.g(tag, -1605042176,
                fourthProbe * -1338016710 + (firstProbe * -1451741640 + (thirdProbe * 1914918157
                + (thirdMask * 471 + (secondMask * -471 + (firstMask * -942 + (opcode * 1914918628 + (complement * 1914917686 + 639827133))))))),
                -230752256,
                912850944 * tag + (748945408 * fourthProbe + (1924136960 * firstProbe + (-1666056192 * thirdProbe + (1283506547 * thirdMask
                + (-1283506547 * secondMask + (1727954202 * firstMask + (-382549644 * opcode + (1345404558 * complement + 1061748736))))))))) != 1) {
            // Any result other than 1 returns a new SdkErrorMapper. buildReport replaces the
            // guardState written next before get reads it.
            SdkErrorMapper SdkErrorMapper = new SdkErrorMapper();
            int slot = stateSlot;
            guardState = M_2.f((slot ^ 0x37 | slot & 0x37) << 1, ~-(~slot & 0x37 | slot & ~0x37), 1, 128);
            return SdkErrorMapper;
        }
        return resolveInstance(objArr);
    }

    // Re-reads the value only every 9767257 calls; otherwise returns the cached value
    public static int idleMemory() {
        // The first call, with the counter at 0, runs IntMixer.lookup. Later calls reuse
        // cachedValue until the count is again a multiple of 9767257.
        int count = callCounter;
        int remainder = count % 9767257;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = IntMixer.lookup(1626773363);
    }

    /**
     * Makes the same dispatch call as buildReport, without the guardState and stateSlot updates
     * around it.
     */
    public static SdkErrorMapper createReport() {
        Object[] args = new Object[0];
        int otpProbe = TickSource.sample();
        int secondOtpProbe = TickSource.sample();
        return (SdkErrorMapper) dispatch(51857332, args, TickSource.sample(), otpProbe, -51857332, secondOtpProbe, TickSource.sample());
    }

    /**
     * Holds the single ReportProvider, which is built when this class is first accessed.
     */
    public static final class ProviderHolder {
        private static int guardState = 1;
        static final ReportProvider instance = new ReportProvider();
        private static int stateSlot;

        static {
            int state = guardState;
            stateSlot = ((state ^ 0x13) + ((state & 0x13) << 1)) % 128;
        }
    }

}
