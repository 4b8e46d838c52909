/*
 * Produces a boolean check for a reader built from a SignatureData source and an ObjectFactory
 * store, exposed lazily as an RxJava Single. Every entry point packs its objects into an array and
 * calls the static dispatch with a fixed constant pair and runtime samples. dispatch mixes these
 * into a selector. Selector 1 reads bytes for the source's transaction id through StreamReader and
 * re-enters dispatch to verify them. Selector 2 runs runRead, which hands the bytes to
 * ObjectFactory and maps its StoreResult to a boolean. Any other value re-enters dispatch with
 * validate's pair. guardIndex and guardCounter are static and shared by all readers.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import io.reactivex.rxjava3.core.Single;

public final class SecureByteReader implements BooleanFlowProvider
{
    /**
     * Gives the transaction id passed to StreamReader.read in the selector-1 branch.
     */
    private final SignatureData source;
    /**
     * Receives the read bytes in runRead through ObjectFactory.dispatch.
     */
    private final ObjectFactory store;
    public static int callCounter;
    public static int cachedPriority;
    // Guard values shuffled by the arithmetic in each method; they do not affect results.
    private static int guardIndex = 1;
    private static int guardCounter;

    public SecureByteReader(SignatureData source, ObjectFactory store) {
        this.source = source;
        this.store = store;
    }

    // Runs one of the operations below, chosen by a selector mixed from the integer arguments.
    public static Object dispatch(int opcode, int reading, int sample, int opcodeMask, int probe, int gauge, Object[] args) {
        // These bitwise terms mix opcode, opcodeMask and reading and feed only the selector
        // computation below.
        int notOpcodeMask = ~opcodeMask;
        int notReading = ~reading;
        int maskAndReading = ~(notOpcodeMask | notReading);
        int opcodeOrNotMask = notOpcodeMask | opcode;
        int maskTerm = ~opcodeOrNotMask | maskAndReading;
        int notOpcode = ~opcode;
        int opcodeTerm = ~(reading | opcodeOrNotMask) | (~(notOpcode | opcodeMask) | ~(notReading | notOpcode));
        int hash = M_2.t(sample, 461141949, -1017789379 * gauge + (opcodeMask + opcode + probe));
        int selector = M_2.g(hash, 816250880,
                sample * -1548859681 + (gauge * -90181537 + (probe * -1063000885
                + (maskAndReading * 489 + (opcodeTerm * 489 + (maskTerm * -978 + (opcode * -1063001374 + (opcodeMask * -1063000396 - 360994079))))))),
                1493368832,
                -1005256704 * hash + (1912995840 * sample + (-1727660032 * gauge + (1065222144 * probe + (-1616703077 * maskAndReading
                + (opcodeTerm * -1616703077 + (-1061561142 * maskTerm + (-1613042074 * opcode + (-551480932 * opcodeMask + 431816704)))))))));
        if (selector != 1) {
            if (selector != 2) {
                // The array holds just the reader, the same shape validate builds, and the nested
                // call uses validate's constant pair.
                Object[] validateArgs = {(SecureByteReader) args[0]};
                int before = guardCounter;
                int common = before & 0x23;
                int carry = (before ^ 0x23 | common) << 1;
                int negated = -((before | 0x23) & ~common);
                guardIndex = (((carry | negated) << 1) - (negated ^ carry)) % 128;
                int totalMemory = ClockHelper.getTotalMemory();
                int threadId = IdentityCallback.getMaxMemory();
                int tid = ChallengeMapper.currentTid();
                Boolean result = (Boolean) dispatch(236382425, totalMemory, TickSource.readFreeMemory(), -236382424, threadId, tid, validateArgs);
                // Unboxing throws NullPointerException if the nested dispatch returned null;
                // otherwise the value is discarded and the boxed result returned.
                result.booleanValue();
                int after = guardCounter;
                int toggled = after ^ 9;
                int doubled = (after & 9 | toggled) << 1;
                int negatedToggle = -toggled;
                guardIndex = ((doubled ^ negatedToggle) + ((doubled & negatedToggle) << 1)) % 128;
                return result;
            }
            return runRead(args);
        }
        SecureByteReader reader = (SecureByteReader) args[0];
        int entry = guardCounter;
        // (a & b) + (a | b) equals a + b, so entrySum is guardCounter + 109 and its parity follows
        // guardCounter. With guardCounter at 0 the sum is 109, which is odd, so a 128-byte buffer
        // is read with the flag true. At 1 the sum is 110, so a 7422-byte buffer is read with
        // false.
        int entrySum = (entry & 0x6d) + (entry | 0x6d);
        guardIndex = entrySum % 128;
        byte[] buffer;
        byte[] data;
        if (entrySum % 2 == 0) {
            buffer = new byte[7422];
            data = StreamReader.read(buffer, reader.source.getTransactionId(), false);
        } else {
            buffer = new byte[128];
            data = StreamReader.read(buffer, reader.source.getTransactionId(), true);
        }
        boolean verified;
        // A null read counts as verified. Otherwise the reader, bytes and buffer go back through
        // dispatch with verify's constant pair, in the three-slot order runRead reads.
        if (data != null) {
            int index = guardIndex;
            int shifted = (index ^ 0x61 | index & 0x61) << 1;
            int negated = -(~index & 0x61 | index & ~0x61);
            int sum = (shifted ^ negated) + ((negated & shifted) << 1);
            guardCounter = sum % 128;
            Object outcome;
            // Both parity arms build the same array and make the same call; they differ only in
            // the guardCounter value set above.
            if (sum % 2 != 0) {
                Object[] verifyArgs = {reader, data, buffer};
                int threadCount = DataHolder.refreshThreadCount();
                int freeMemory = TickSource.readFreeMemory();
                int uptime = ClientCallable.getStartUptimeMillis();
                outcome = dispatch(-778916557, threadCount, IdGenerator2.nextId(), 778916559, freeMemory, uptime, verifyArgs);
            } else {
                Object[] verifyArgs = {reader, data, buffer};
                int threadCount = DataHolder.refreshThreadCount();
                int freeMemory = TickSource.readFreeMemory();
                int uptime = ClientCallable.getStartUptimeMillis();
                outcome = dispatch(-778916557, threadCount, IdGenerator2.nextId(), 778916559, freeMemory, uptime, verifyArgs);
            }
            // Unboxing throws NullPointerException if the nested call returned null.
            verified = (Boolean) outcome;
        } else {
            int index = guardIndex;
            int common = index & 0x6b;
            int shifted = (index ^ 0x6b | common) << 1;
            int negated = -((index | 0x6b) & ~common);
            guardCounter = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
            verified = true;
        }
        int exit = guardIndex;
        int exitCommon = exit & 0x75;
        int exitShifted = (exit ^ 0x75 | exitCommon) << 1;
        int exitNegated = -((exit | 0x75) & ~exitCommon);
        guardCounter = ((exitShifted & exitNegated) + (exitNegated | exitShifted)) % 128;
        return verified;
    }

    /**
     * args must be {SecureByteReader, byte[] data, byte[] buffer}. SUCCESS and PENDING count as
     * accepted and FAILURE as rejected. Any other result throws NoWhenBranchMatchedException (V4.j_2), and a null
     * result throws NullPointerException at the switch.
     */
    private static Object runRead(Object[] args) {
        // The slots hold store, data and buffer in that order; ObjectFactory.dispatch takes this
        // array as its second parameter, not its last as this class's dispatch does.
        Object[] storeArgs = new Object[3];
        SecureByteReader reader = (SecureByteReader) args[0];
        boolean accepted = true;
        byte[] data = (byte[]) args[1];
        byte[] buffer = (byte[]) args[2];
        int index = guardIndex;
        guardCounter = ((index & 0x47) + (index | 0x47)) % 128;
        storeArgs[0] = reader.store;
        storeArgs[1] = data;
        storeArgs[2] = buffer;
        int pid = CharWriteTask.sampledPid();
        int lazyPid = LazyProvider2.getPid();
        ObjectFactory.StoreResult result = (ObjectFactory.StoreResult) ObjectFactory.dispatch(ElapsedCpuTimer.getElapsedCpuTime(), storeArgs, pid,
                HandlerProvider3.activeThreadCount(), -1793918105, lazyPid, 1793918107);
        // SUCCESS falls through to PENDING, so both leave accepted true; only FAILURE clears it.
        switch (result) {
            case SUCCESS:
            case PENDING: {
                int current = guardIndex;
                int merged = current | 0x4b;
                guardCounter = ((merged << 1) - (~(current & 0x4b) & merged)) % 128;
                break;
            }
            case FAILURE: {
                int current = guardCounter;
                guardIndex = IntMixer.sumMod(current & 0x32, current | 0x32, 1, 128);
                accepted = false;
                break;
            }
            default:
                throw new j_2(0);
        }
        int last = guardIndex;
        int sum = (last & 0x79) + (last | 0x79);
        guardCounter = sum % 128;
        if (sum % 2 != 0) {
            int trap = 11 / 0;
            return accepted;
        }
        return accepted;
    }

    /**
     * check and checkInstance pass identical constants and differ only in visibility; both send a
     * one-element array holding the reader.
     */
    public static Boolean check(SecureByteReader reader) {
        Object[] args = {reader};
        int callId = ComponentProvider8.nextCallId();
        int threadId = IdentityCallback.getMaxMemory();
        int offset = TickSource.currentOffset();
        return (Boolean) dispatch(835290698, callId, ClassRegistry.currentRealtime(), -835290698, threadId, offset, args);
    }

    /**
     * The priority of the current thread is re-read when callCounter is a multiple of 7000000, and
     * the cached value is returned otherwise. The first call, at counter 0, refreshes, and the
     * next refresh is call 7000001, so callers on other threads in between get the priority
     * sampled on whichever thread last refreshed.
     */
    public static int currentPriority() {
        int count = callCounter;
        int remainder = count % 7000000;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    @Override
    public Single<Boolean> observeEnabled() {
        // Single.fromCallable defers the work: the callable runs only when the Single is
        // subscribed, once per subscription.
        ProviderCallable callable = new ProviderCallable(this);
        Single wrapper = Single.fromCallable(callable);
        int counter = guardCounter;
        int toggled = counter & ~0x77 | ~counter & 0x77;
        int carry = (counter & 0x77) << 1;
        int sum = ((toggled | carry) << 1) - (carry ^ toggled);
        guardIndex = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return wrapper;
    }

    private static final Boolean checkInstance(SecureByteReader reader) {
        Object[] args = {reader};
        int callId = ComponentProvider8.nextCallId();
        int threadId = IdentityCallback.getMaxMemory();
        int offset = TickSource.currentOffset();
        return (Boolean) dispatch(835290698, callId, ClassRegistry.currentRealtime(), -835290698, threadId, offset, args);
    }

    /**
     * Packs this reader, the bytes read and the buffer into the three-element order runRead
     * expects.
     */
    private final boolean verify(byte[] data, byte[] buffer) {
        Object[] args = {this, data, buffer};
        int threadCount = DataHolder.refreshThreadCount();
        int freeMemory = TickSource.readFreeMemory();
        int uptime = ClientCallable.getStartUptimeMillis();
        return (Boolean) dispatch(-778916557, threadCount, IdGenerator2.nextId(), 778916559, freeMemory, uptime, args);
    }

    /**
     * Uses the same constant pair that dispatch's fallback branch passes when it re-enters with a
     * one-element array.
     */
    private final boolean validate() {
        Object[] args = {this};
        int totalMemory = ClockHelper.getTotalMemory();
        int threadId = IdentityCallback.getMaxMemory();
        int tid = ChallengeMapper.currentTid();
        return (Boolean) dispatch(236382425, totalMemory, TickSource.readFreeMemory(), -236382424, threadId, tid, args);
    }
}
