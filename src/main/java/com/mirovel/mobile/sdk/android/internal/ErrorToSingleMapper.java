/*
 * Maps a Throwable to a value for deleteKeyChain's error path. apply casts the input and calls
 * buildErrorSingle, which gets the owner's ErrorMapper14 through dispatch with getKeyStoreConfig's
 * pair, calls toFailure and wraps the result with b_2.g. getPriority7 separately caches the
 * current thread's priority.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorToSingleMapper<T, R> implements Function {

    private static int stateA = 1;
    private static int stateB;
    public static int callCounter;
    public static int cachedPriority;
    private EncryptedKeyStore owner;

    public ErrorToSingleMapper(final EncryptedKeyStore owner) {

        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {

        int state = stateB;
        int andBits = state & 0x5b;
        // Because -~y - 1 equals y, mixed is stateB + 0x5b; from 0 it is 91, odd, so the final
        // return runs.
        int mixed = andBits - ~-(-(state ^ 0x5b | andBits)) - 1;

        stateA = mixed % 128;

        int parity = mixed % 2;
        Throwable error = (Throwable) throwable;

        if (parity == 0) {

            this.buildErrorSingle(error);
            throw null;
        }

        return this.buildErrorSingle(error);
    }

    public final f_2 buildErrorSingle(final Throwable e) {

        int state = stateA;
        int xorBits = state ^ 0x51;
        int shifted = (state & 0x51) << 1;

        // stateB becomes stateA + 0x51 reduced mod 128; from 91 that is 172, which becomes 44.
        stateB = (((xorBits | shifted) << 1) - (shifted ^ xorBits)) % 128;

        Object[] args = new Object[] {this.owner};
        int startTime = ElapsedStartTimeCache.getStartTime();
        int threadId = ThreadIdProvider8.getThreadId();

        g_2 errorSingle = b_2.g(((ErrorMapper14) EncryptedKeyStore.dispatch(args,
            1051550447, -1051550428,
            UidCache.getUid(), CachedValueReader.readValue(), threadId, startTime)).toFailure(e));

        int current = stateB;
        int xorBits2 = current ^ 0x63;
        int part1 = (current & 0x63 | xorBits2) << 1;
        int part2 = -xorBits2;
        // mixed is stateB + 0x63; on that first run it is 143, odd, so errorSingle is returned.
        int mixed = ((part1 | part2) << 1) - (part1 ^ part2);

        stateA = mixed % 128;

        if (mixed % 2 == 0) {

            throw null;
        }

        return errorSingle;
    }

    /**
     * Reads the priority only when callCounter is a multiple of 7906655, the first call included;
     * other calls return the cached value.
     */
    public static int getPriority7() {

        int currentCount = ErrorToSingleMapper.callCounter;
        int remainder = currentCount % 7906655;

        ErrorToSingleMapper.callCounter = (currentCount + 1);

        if (remainder != 0) {

            return ErrorToSingleMapper.cachedPriority;
        }

        int priority = Thread.currentThread().getPriority();

        ErrorToSingleMapper.cachedPriority = priority;

        return ErrorToSingleMapper.cachedPriority;
    }
}
