/*
 * Supplies CredentialStore objects through the Dagger Provider interface. get calls obtainHolder,
 * which passes opcode 584813957 and complement -584813957 to dispatch. dispatch either builds a
 * new CredentialStore or falls through to resolveInstance, which returns the single HolderProvider
 * kept in InstanceHolder. The static counters guardState and stateSlot are rewritten with bit
 * arithmetic at each step. Several steps throw NullPointerException when the fresh value is even,
 * so the call order get, obtainHolder, dispatch decides which values those checks see.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * get returns Object as the Provider interface requires, and that object is the CredentialStore
 * produced by obtainHolder.
 */
public final class HolderProvider implements Provider {

    public static int cachedFreeMemory;
    public static int memoryCounter;
    private static int guardState = 1;
    private static int stateSlot;

    // Returns the shared instance unless the opaque comparison below fails
    private static Object resolveInstance(Object[] p1) {
        // Two separate TickSource.sample readings feed this method. The first builds leftSide
        // through firstTerm, secondTerm and thirdTerm, and the second builds the right-hand sum
        // from offsetKey and fourthTerm.
        int probe = TickSource.sample();
        int invertedProbe = ~probe;
        int maskedLow = 0x6e5d6450 & invertedProbe;
        int exclusiveLow = ~maskedLow & (0x6e5d6450 | invertedProbe);
        int mergedLow = maskedLow & exclusiveLow | exclusiveLow ^ maskedLow;
        int firstTerm = 201298390 - ~-~-(-(~(mergedLow & 0x572f6cb4 | (mergedLow & 0xa8d0934b | ~mergedLow & 0x572f6cb4)) * 433));
        int selectedBits = invertedProbe & 0xa8d0934b | probe & 0x572f6cb4;
        int highBits = 0xa8d0934b & probe;
        int clearedBits = ~(selectedBits & highBits | selectedBits ^ highBits);
        int clearedLow = 0x6e5d6450 & clearedBits;
        int secondTerm = -(-(((clearedBits | 0x6e5d6450) & ~clearedLow | clearedLow) * -433));
        int commonTerms = firstTerm & secondTerm;
        int partialSum = commonTerms - ~-(-(secondTerm ^ firstTerm | commonTerms)) - 1;
        int probeLow = 0x6e5d6450 & probe;
        int probeRest = (probe | 0x6e5d6450) & ~probeLow;
        int probeCleared = ~(probeRest & probeLow | probeRest ^ probeLow);
        int thirdTerm = -(-((probeCleared & 0x28500040 | probeCleared ^ 0x28500040) * 433));
        int leftSide = (partialSum ^ thirdTerm) + ((thirdTerm & partialSum) << 1);
        int invertedKey = ~TickSource.sample();
        int keyMasked = 0x2fada75b & invertedKey;
        int keyExclusive = ~keyMasked & (0x2fada75b | invertedKey);
        int keyMerged = keyMasked & keyExclusive | keyExclusive ^ keyMasked;
        int keyFlipped = keyMerged ^ 0xbf5e5b6b;
        int keyShared = keyMerged & 0xbf5e5b6b;
        int keyCombined = keyShared & keyFlipped | keyFlipped ^ keyShared;
        int keyInverted = ~keyCombined;
        int scaledKey = -~(((keyCombined | keyInverted) & keyInverted) * -783);
        int offsetKey = (0xbb8dd4ba & scaledKey) + (scaledKey | 0xbb8dd4ba) - 1;
        int rawShared = invertedKey & 0xbf5e5b6b;
        int rawRest = (invertedKey | 0xbf5e5b6b) & ~rawShared;
        int rawCombined = rawRest & rawShared | rawRest ^ rawShared;
        int rawInverted = ~rawCombined;
        int rawCleared = (rawCombined | rawInverted) & rawInverted;
        int clearedShared = 0x2fada75b & rawCleared;
        int clearedRest = (rawCleared | 0x2fada75b) & ~clearedShared;
        int fourthTerm = (clearedRest & clearedShared | clearedRest ^ clearedShared) * 783;
        int rightXor = offsetKey ^ fourthTerm;
        int rightCarry = -(-((fourthTerm & offsetKey) << 1));
        // Reading InstanceHolder.instance starts that nested class's initialization on first
        // access, so the shared HolderProvider is created once, by the first call that reaches
        // this line.
        HolderProvider instance = InstanceHolder.instance;
        // When leftSide is less than or equal to the right-hand sum, the call ends with
        // NullPointerException instead of returning the instance.
        if (leftSide <= (rightXor ^ rightCarry) + ((rightCarry & rightXor) << 1)) {
            throw null;
        }
        return instance;
    }

    /**
     * Static form of obtainHolder. It uses the same opcode and complement, which add up to 0, but
     * leaves guardState and stateSlot untouched. The result is cast to CredentialStore, so a
     * branch returning the HolderProvider would raise ClassCastException.
     */
    public static CredentialStore createHolder() {
        Object[] args = new Object[0];
        int authProbe = TickSource.sample();
        int pinProbe = TickSource.sample();
        int registrationProbe = TickSource.sample();
        CredentialStore holder = (CredentialStore) dispatch(584813957, args, TickSource.sample(), registrationProbe, -584813957, authProbe, pinProbe);
        return holder;
    }

    // Picks between a new CredentialStore and the shared instance through an opaque predicate over the probe values
    public static Object dispatch(int opcode, Object[] args, int firstProbe, int secondProbe, int complement, int thirdProbe, int fourthProbe) {
        // The three masks are built only from opcode, thirdProbe and complement. They enter the
        // two linear sums passed to M_2.g alongside the raw probes.
        int invertedOpcode = ~opcode;
        int invertedThird = ~thirdProbe;
        int mixedComplement = invertedThird | complement;
        int firstMask = ~(invertedOpcode | invertedThird) | ~(invertedOpcode | complement) | ~mixedComplement;
        int invertedComplement = ~complement;
        int secondMask = ~(thirdProbe | (invertedComplement | opcode)) | ~(invertedOpcode | invertedComplement | invertedThird) | ~(mixedComplement | opcode);
        int thirdMask = ~(invertedComplement | invertedThird | opcode);
        // tag is computed from firstProbe and a sum that includes opcode + complement, which is 0
        // for createHolder and obtainHolder and 1 for newInstance.
        int tag = M_2.t(firstProbe, 1542423572, -973178360 * secondProbe + (complement + opcode + fourthProbe));
        if (M_2.g(tag, -1138819072,
                firstProbe * 779328756 + (secondProbe * 2145288392 + (fourthProbe * -490822951
                + (thirdMask * 997 + (secondMask * 997 + (firstMask * -997 + (opcode * -490821954 + (complement * -490823948 + 944362368))))))),
                1440284672,
                196542464 * tag + (-1275068416 * firstProbe + (1207959552 * secondProbe + (-922746880 * fourthProbe + (735226349 * thirdMask
                + (secondMask * 735226349 + (-735226349 * firstMask + (-187520530 * opcode + (-1657973228 * complement - 1073741824))))))))) != 1) {
            // A result other than 1 yields a fresh CredentialStore on every call, and nothing is
            // cached on this path.
            CredentialStore holder = new CredentialStore();
            int slot = stateSlot;
            // ((slot | 0xb) << 1) - (slot ^ 0xb) equals slot + 11, so stateSlot 18 makes
            // guardState 29.
            guardState = (((slot | 0xb) << 1) - (slot ^ 0xb)) % 128;
            return holder;
        }
        return resolveInstance(args);
    }

    /**
     * Here opcode 1491633771 plus complement -1491633770 is 1, unlike the 0 used by createHolder,
     * and the result is cast to HolderProvider.
     */
    public static HolderProvider newInstance() {
        Object[] args = new Object[0];
        int authProbe = TickSource.sample();
        int secondAuthProbe = TickSource.sample();
        int resourceProbe = TickSource.sample();
        return (HolderProvider) dispatch(1491633771, args, TickSource.sample(), resourceProbe, -1491633770, authProbe, secondAuthProbe);
    }

    @Override
    public Object get() {
        int slot = stateSlot;
        // sum is slot + 92 and next is sum - 1, which is slot + 91. An odd stateSlot makes next
        // even, so the call runs obtainHolder and then throws NullPointerException.
        int sum = ((slot | 0x5c) << 1) - (slot ^ 0x5c);
        int next = ~sum + (sum << 1);
        guardState = next % 128;
        if (next % 2 == 0) {
            obtainHolder();
            throw null;
        }
        // Traced from stateSlot 0: next is 91, so guardState is 91. obtainHolder then sets
        // stateSlot to 18, and the result below is 18 + 81 = 99, which is odd, so the holder is
        // returned.
        CredentialStore CredentialStore = obtainHolder();
        int current = stateSlot;
        // These four lines compute current + 81, with doubled being 2 * (current | 0x51) and
        // negated being minus (current ^ 0x51).
        int combined = current | 0x51;
        int doubled = combined << 1;
        int negated = -(~(current & 0x51) & combined);
        int result = (doubled ^ negated) + ((negated & doubled) << 1);
        guardState = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return CredentialStore;
    }

    public CredentialStore obtainHolder() {
        int state = guardState;
        int shared = state & 0x37;
        // shared + (state ^ 0x37 | shared) is state + 55, so stateSlot becomes (guardState + 55) %
        // 128. After get has set guardState to stateSlot + 91, this moves stateSlot by 18 modulo
        // 128 and keeps its parity.
        stateSlot = (shared + (state ^ 0x37 | shared)) % 128;
        Object[] args = new Object[0];
        int authProbe = TickSource.sample();
        int pinProbe = TickSource.sample();
        int registrationProbe = TickSource.sample();
        CredentialStore CredentialStore = (CredentialStore) dispatch(584813957, args, TickSource.sample(), registrationProbe, -584813957, authProbe, pinProbe);
        int slot = stateSlot;
        // ~-x is x - 1, so next works out to slot + 121. stateSlot 18 gives 139, which is odd, and
        // guardState 11.
        int next = ((slot | 0x79) << 1) - ~-(~slot & 0x79 | slot & ~0x79) - 1;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return CredentialStore;
    }

    // Re-reads the free heap size only every 8608623 calls; otherwise returns the cached value
    public static int freeMemory() {
        // The first call, with the counter at 0, always reads Runtime.freeMemory. The cast from
        // long to int keeps only the low 32 bits.
        int count = memoryCounter;
        int remainder = count % 8608623;
        // Past Integer.MAX_VALUE the counter wraps negative. Java's % keeps the dividend's sign,
        // so only exact multiples of 8608623 still trigger a reread.
        memoryCounter = count + 1;
        if (remainder != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    /**
     * The JVM initializes this holder, and so creates instance, on first access, which in the
     * shown code comes from resolveInstance. Its guardState and stateSlot are separate from the
     * outer class's fields of the same names.
     */
    public static final class InstanceHolder {
        private static int guardState = 1;
        static final HolderProvider instance = new HolderProvider();
        private static int stateSlot;

        static {
            int state = guardState;
            int shared = state & 7;
            stateSlot = (shared + (state ^ 7 | shared)) % 128;
        }
    }

}
