/*
 * Turns a Throwable into a value for hasSecretKeyChain's error path. apply casts the input and
 * calls buildErrorMaybe, which fetches the owner's ErrorMapper14 through dispatch with
 * getKeyStoreConfig's pair, calls toFailure and wraps the result with D_2.e. getFreeMemory is a
 * separate sampler of Runtime.freeMemory.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorToMaybeMapper<T, R> implements Function {

    public static int cachedFree;
    private static int stateA = 0;
    private static int stateB = 1;
    public static int callCounter;
    private EncryptedKeyStore owner;

    public ErrorToMaybeMapper(final EncryptedKeyStore owner) {

        this.owner = owner;
    }

    /**
     * Samples only when callCounter is a multiple of 7752858, the first call included, and narrows
     * the long to int.
     */
    public static int getFreeMemory() {

        int currentCount = callCounter;
        int remainder = currentCount % 7752858;
        int freeMemory;

        callCounter = (currentCount + 1);

        if (remainder != 0) {

            return cachedFree;
        }

        freeMemory = (int) Runtime.getRuntime().freeMemory();

        cachedFree = freeMemory;

        return cachedFree;
    }

    @Override
    public Object apply(Object throwable) {

        int state = stateA;
        int andBits = state & 0x29;

        // stateB becomes stateA + 0x29; from 0 that is 41, and buildErrorMaybe then sets stateA to
        // 92 before its last update.
        stateB = (andBits + (state ^ 0x29 | andBits)) % 128;

        H_2 errorMaybe = this.buildErrorMaybe((Throwable) throwable);

        stateA = (stateB + 13) % 128;

        return errorMaybe;
    }

    public final H_2 buildErrorMaybe(final Throwable maybeError) {

        stateA = (ErrorToMaybeMapper.stateB + 51) % 128;

        Object[] args = new Object[] {this.owner};

        int startTime = ElapsedStartTimeCache.getStartTime();
        int threadId = ThreadIdProvider8.getThreadId();

        // The original Throwable goes to toFailure unchanged.
        d_2 errorSingle = D_2.e(((ErrorMapper14) EncryptedKeyStore.dispatch(args,
            1051550447, -1051550428,
            UidCache.getUid(), CachedValueReader.readValue(), threadId, startTime))
            .toFailure(maybeError));

        int current = stateB;
        int andBits = current & 0x33;

        stateA = M_2.f(andBits, ~-(-(current ^ 0x33 | andBits)), 1, 128);

        return errorSingle;
    }
}
