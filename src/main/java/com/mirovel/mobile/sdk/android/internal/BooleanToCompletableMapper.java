/*
 * Turns a Boolean into a completable step for EncryptedKeyStore's initialization chain. A true
 * input yields the shared i_2.c. A false input yields a dispatch with getKeyCompletable's constant
 * pair, followed through a by a dispatch with createKeySingleStatic's pair for the captured alias
 * and pin. apply casts the input and delegates to buildCompletable; stateA and stateB are static,
 * so every instance shares them.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import androidx.datastore.preferences.protobuf.M_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class BooleanToCompletableMapper<T, R> implements Function {

    public static int cachedMemory;
    public static int callCounter;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Captured at construction and read only on the false path, where they fill the two dispatch
     * argument arrays.
     */
    private EncryptedKeyStore owner;
    private String alias;
    private char[] pinChars;

    public BooleanToCompletableMapper(final EncryptedKeyStore owner, final String alias,
                                      final char[] pinChars) {

        this.owner = owner;
        this.alias = alias;
        this.pinChars = pinChars;
    }

    /**
     * Reads Runtime.totalMemory only when callCounter is a multiple of 5001332, which includes the
     * first call at 0; every other call returns cachedMemory. The long is narrowed to int, so
     * values above Integer.MAX_VALUE lose their high bits.
     */
    public static int getTotalMemory() {

        int currentCount = callCounter;
        int remainder = currentCount % 5001332;

        callCounter = (currentCount + 1);

        if (remainder != 0) {

            return cachedMemory;
        }

        long totalMemory = Runtime.getRuntime().totalMemory();

        cachedMemory = (int) totalMemory;

        return cachedMemory;
    }

    @Override
    public Object apply(Object found) {

        int state = stateB;
        // (x & c) + (x | c) equals x + c, and -2 - ~y equals y - 1, so mixed is stateB + 123; from
        // the initial 1 it is 124, parity is 0, and the final return runs.
        int mixed = -2 - ~((state & 0x7c) + (state | 0x7c));

        stateA = mixed % 128;

        int parity = mixed % 2;
        // Unboxing makes a null input fail with NullPointerException before any step is built.
        boolean isFound = (Boolean) found;

        if (parity != 0) {

            this.buildCompletable(isFound);
            throw null;
        }

        return this.buildCompletable(isFound);
    }

    public final f_2 buildCompletable(final boolean found) {

        int state = stateA;
        int andBits = state & 1;
        int orBits = state | 1;
        // mixed is stateA + 1; after apply has set stateA to 124 it is 125, odd, so the else-if
        // branch decides on found.
        int mixed = (andBits & orBits) + (orBits | andBits);
        int reduced = mixed % 128;

        stateB = reduced;

        b_2 completable;
        int part1;
        int part2;

        if (mixed % 2 == 0) {

            int trap = 75 / 0;

            if (found) {

                completable = i_2.c;
                part1 = (reduced | 0x59) << 1;
                part2 = reduced ^ 0x59;
                stateA = (part1 - part2) % 128;
                int current = stateA;
                stateB = M_2.f((current | 0x24) << 1, current ^ 0x24, 1, 128);
                return completable;
            }

        } else if (found) {

            // A true input needs nothing more, so the store is not touched.
            completable = i_2.c;
            part1 = (reduced | 0x59) << 1;
            part2 = reduced ^ 0x59;
            stateA = (part1 - part2) % 128;
            int current = stateA;
            stateB = M_2.f((current | 0x24) << 1, current ^ 0x24, 1, 128);
            return completable;
        }

        // A false input gets here; the first step carries only the owner in its array.
        Object[] resetArgs = new Object[] {this.owner};
        int profileId = ConfigValueCache.getCachedValue();
        int totalMemory = ElapsedStartTimeCache.getStartTime();

        b_2 keyEntryCompletable = (b_2) EncryptedKeyStore.dispatch(resetArgs,
            -1131760063, 1131760070,
            ElapsedRealtimeProvider.getElapsedRealtime(), ThreadIdProvider8.getThreadId(), totalMemory, profileId);

        // The layout {owner, alias, pinChars} matches createKeySingleStatic; a sequences this step
        // after the first.
        Object[] persistArgs = new Object[] {this.owner, this.alias, this.pinChars};
        int serviceId = ProcessIdCache3.getProcessId();
        int threadId = ConfigValueCache.getCachedValue();

        completable = keyEntryCompletable.a((b_2) EncryptedKeyStore.dispatch(persistArgs,
            501289449, -501289440, CpuTimeProvider.getCpuTime(), ThreadIdProvider8.getThreadId(), threadId, serviceId));

        int current = stateB;

        part1 = (current | 0x3f) << 1;
        part2 = current ^ 0x3f;
        stateA = (part1 - part2) % 128;

        int latest = stateA;

        stateB = M_2.f((latest | 0x24) << 1, latest ^ 0x24, 1, 128);

        return completable;
    }
}
