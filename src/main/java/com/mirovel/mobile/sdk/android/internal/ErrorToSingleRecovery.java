/*
 * Maps a Throwable to a value for storeSecretKeyChain's error path. apply calls
 * buildErrorSingleRecovery, which gets the owner's ErrorMapper14 through dispatch with
 * getKeyStoreConfig's pair and wraps toFailure's result with b_2.g. getPriorityValue separately
 * caches the current thread's priority; all state fields are static and shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorToSingleRecovery<T, R> implements Function {

    private static int stateA = 1;
    public static int cachedPriority;
    private static int stateB;
    public static int callCounter;
    private EncryptedKeyStore owner;

    public ErrorToSingleRecovery(final EncryptedKeyStore owner) {

        this.owner = owner;
    }

    @Override
    public Object apply(Object throwable) {

        int state = stateB;
        int andBits = state & 0x51;
        // mixed is stateB + 0x51; from 0 it is 81, odd, so apply continues past the parity test.
        int mixed = andBits - ~(state ^ 0x51 | andBits) - 1;

        stateA = mixed % 128;

        int parity = mixed % 2;
        // The Throwable cast happens in this call, so a non-Throwable input fails with
        // ClassCastException.
        f_2 fbSingle = this.buildErrorSingleRecovery((Throwable) throwable);

        if (parity == 0) {

            int trap = 91 / 0;
        }

        int current = stateB;
        // next is stateB + 0x2f; from 0 it is 47, odd, so fbSingle is returned.
        int next = ((current | 0x2f) << 1) - (current ^ 0x2f);

        stateA = next % 128;

        if (next % 2 == 0) {

            throw null;
        }

        return fbSingle;
    }

    public final f_2 buildErrorSingleRecovery(final Throwable throwable) {

        // x is stateB + 47; from 0 it is 47, odd, so the first block builds and returns the
        // wrapped failure.
        int x = ErrorToSingleRecovery.stateB + 47;

        ErrorToSingleRecovery.stateA = (x) % 128;

        if (x % 2 != 0) {

            Object[] args = new Object[] {this.owner};
            int threadState = ElapsedStartTimeCache.getStartTime();
            int threadId = ThreadIdProvider8.getThreadId();

            return b_2.g(((ErrorMapper14) EncryptedKeyStore.dispatch(args,
                    1051550447, -1051550428,
                    UidCache.getUid(), CachedValueReader.readValue(),
                    threadId, threadState)).toFailure(throwable));
        }

        Object[] args = new Object[] {this.owner};
        int threadState = ElapsedStartTimeCache.getStartTime();
        int threadId = ThreadIdProvider8.getThreadId();

        b_2.g(((ErrorMapper14) EncryptedKeyStore.dispatch(args,
                1051550447, -1051550428,
                UidCache.getUid(), CachedValueReader.readValue(),
                threadId, threadState)).toFailure(throwable));
        throw null;
    }

    /**
     * Reads the priority only when callCounter is a multiple of 5706581, the first call included;
     * other calls return the cached value.
     */
    public static int getPriorityValue() {

        int currentCount = ErrorToSingleRecovery.callCounter;

        int remainder = currentCount % 5706581;

        ErrorToSingleRecovery.callCounter = (currentCount + 1);

        if (remainder != 0) {

            return ErrorToSingleRecovery.cachedPriority;
        }

        int priority = Thread.currentThread().getPriority();

        ErrorToSingleRecovery.cachedPriority = priority;

        return ErrorToSingleRecovery.cachedPriority;
    }
}
