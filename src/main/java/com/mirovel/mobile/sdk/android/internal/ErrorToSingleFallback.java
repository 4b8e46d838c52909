/*
 * Turns a Throwable into a value for getSecretKeyChain's error path. apply casts the input and
 * calls buildFallbackSingle, which fetches the owner's ErrorMapper14 through dispatch with
 * getKeyStoreConfig's pair and wraps toFailure's result with D_2.e. stateA and stateB are static
 * and shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorToSingleFallback<T, R> implements Function {

    public static int cachedTotal;
    private static int stateA = 1;
    private static int stateB;
    public static int callCounter;
    private EncryptedKeyStore owner;

    public ErrorToSingleFallback(final EncryptedKeyStore owner) {

        this.owner = owner;
    }

    /**
     * Despite the local's name it reads Runtime.totalMemory, only when callCounter is a multiple
     * of 7948317, the first call included, and truncates it to int.
     */
    public static int getTotalMemoryValue() {

        int currentCount = callCounter;

        int remainder = currentCount % 7948317;

        callCounter = (currentCount + 1);

        if (remainder != 0) {

            return cachedTotal;
        }

        long maxMemory = Runtime.getRuntime().totalMemory();

        cachedTotal = (int) maxMemory;

        return cachedTotal;
    }

    @Override
    public Object apply(Object throwable) {

        int state = ErrorToSingleFallback.stateA;
        int andBits = state & 7;
        // mixed is stateA + 7; from the initial 1 it is 8, even, so the returning path runs.
        int mixed = ((state ^ 7 | andBits) << 1) - ((state | 7) & ~andBits);

        stateB = mixed % 128;

        int parity = mixed % 2;
        Throwable error = (Throwable) throwable;

        if (parity != 0) {

            this.buildFallbackSingle(error);
            throw null;
        }

        H_2 errorSingle = this.buildFallbackSingle(error);

        int current = ErrorToSingleFallback.stateA;

        // Uses stateA as buildFallbackSingle left it, plus 0x22 minus 1; from 21 that is 54.
        stateB = (-2 - ~(((current | 0x22) << 1) - (current ^ 0x22))) % 128;

        return errorSingle;
    }

    public final H_2 buildFallbackSingle(final Throwable throwable) {

        int state = stateB;
        int xorBits = state & ~0xd | ~state & 0xd;
        int shifted = (state & 0xd) << 1;

        // xorBits plus twice the shared bits is state + 0xd; with stateB 8 from apply, stateA
        // becomes 21, and next below is 80, even.
        ErrorToSingleFallback.stateA = ((xorBits ^ shifted) + ((shifted & xorBits) << 1)) % 128;

        Object[] args = new Object[] {this.owner};

        int uidHash = ElapsedStartTimeCache.getStartTime();
        int threadId = ThreadIdProvider8.getThreadId();

        d_2 errorSingle = D_2.e(((ErrorMapper14) EncryptedKeyStore.dispatch(args,
            1051550447, -1051550428,
            UidCache.getUid(), CachedValueReader.readValue(), threadId, uidHash))
            .toFailure(throwable));

        int next = ErrorToSingleFallback.stateA + 59;

        stateB = next % 128;

        if (next % 2 != 0) {

            int trap = 64 / 0;
        }

        return errorSingle;
    }
}
