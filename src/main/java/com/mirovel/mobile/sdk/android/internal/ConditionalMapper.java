/*
 * Maps a Boolean to a CompletableSource. True starts a request chain through
 * ObservableRequester.invokeChain for the stored owner, using the same constants as requestFor.
 * False returns the shared i_2.c value. The step counters are recomputed around each call through
 * add-by-bit-identity formulas.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

final class ConditionalMapper<T, R> implements Function {
    public static int memoryCallCount;
    /**
     * Last value read from Runtime.freeMemory, cast to int, which cuts off values above
     * Integer.MAX_VALUE.
     */
    public static int cachedFreeMemory;
    private static int stepCount;
    private static int stepState = 1;
    private ObservableRequester owner;

    public ConditionalMapper(ObservableRequester owner) {
        this.owner = owner;
    }

    // Refreshes the cached free memory once every 5982673 calls.
    public static int getFreeMemory() {
        int calls = memoryCallCount;
        // Call 0 refreshes the value, calls 1 to 5982672 reuse it, and call 5982673 refreshes
        // again.
        int phase = calls % 5982673;
        memoryCallCount = calls + 1;
        if (phase != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public Object apply(Object value) {
        // From a fresh state, stepState 1 gives step 122, which is even, so the returning path is
        // taken.
        int step = stepState + 121;
        stepCount = step % 128;
        int parity = step % 2;
        Boolean isValid = (Boolean) value;
        if (parity != 0) {
            convert(isValid);
            throw null;
        }
        return convert(isValid);
    }

    public final CompletableSource convert(Boolean isValid) {
        int count = stepCount;
        // The identity (a ^ b) + 2(a & b) = a + b makes this (stepCount + 125) % 128.
        ConditionalMapper.stepState = ((count ^ 0x7d) + ((count & 0x7d) << 1)) % 128;
        Completable chainStep;
        if (isValid) {
            int current = stepCount;
            // This simplifies to stepCount + 85, from 2(c | 0x55) - (c ^ 0x55). From stepCount 122
            // it is 207, which is odd, so the call below is the one returned.
            int step = ((current ^ 0x55 | current & 0x55) << 1) - ~-(~current & 0x55 | current & ~0x55) - 1;
            ConditionalMapper.stepState = step % 128;
            if (step % 2 == 0) {
                Object[] args = {owner};
                int methodSeed = TickSource.seed();
                int opcodeSeed = TickSource.seed();
                Completable ignored = (Completable) ObservableRequester.invokeChain(TickSource.seed(), TickSource.seed(), args, methodSeed, opcodeSeed, -898657845, 898657847);
                throw null;
            }
            Object[] args = {owner};
            int methodSeed = TickSource.seed();
            int opcodeSeed = TickSource.seed();
            chainStep = (Completable) ObservableRequester.invokeChain(TickSource.seed(), TickSource.seed(), args, methodSeed, opcodeSeed, -898657845, 898657847);
            int state = ConditionalMapper.stepState;
            int either = state | 0x5d;
            int shifted = either << 1;
            int negated = -(~(state & 0x5d) & either);
            // shifted + negated works out to stepState + 93 before the modulo.
            stepCount = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
        } else {
            chainStep = i_2.c;
            int state = ConditionalMapper.stepState;
            int flipped = state ^ 0x4b;
            // This reduces to (stepState + 75) % 128.
            stepCount = (((state & 0x4b | flipped) << 1) - flipped) % 128;
        }
        int state = ConditionalMapper.stepState;
        int both = state & 0x65;
        stepCount = M_2.f((state | 0x65) & ~both, ~-(-(both << 1)), 1, 128);
        return chainStep;
    }
}
