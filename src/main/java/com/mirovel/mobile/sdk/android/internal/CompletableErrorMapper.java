/*
 * Turns a Throwable from a stream into a StorageException through the owning ConfigRepository's
 * ErrorMapper14, then wraps it in a c_2. ConfigRepository.dispatch hands a new instance to l_2
 * when it builds the token stream. The static counter and index are stepped by fixed amounts
 * modulo 128 on each call and feed only the parity checks.
 */
package com.mirovel.mobile.sdk.android.internal;

import C4.c_2;

import android.os.SystemClock;

import java.util.Objects;

import r4.o_2;

import io.reactivex.rxjava3.functions.Function;

final class CompletableErrorMapper<T, R> implements Function {
    private static int counter;
    private static int index = 1;
    public static int elapsedRealtime;
    public static int callCount;
    private ConfigRepository owner;

    public CompletableErrorMapper(ConfigRepository owner) {
        this.owner = owner;
    }

    /**
     * Reads the clock only when callCount is a multiple of 7,707,734, so the first call and every
     * 7,707,734th call after it refresh the value. The long is narrowed to its low 32 bits.
     */
    public static int cachedElapsedRealtime() {
        int count = callCount;
        int remainder = count % 7707734;
        callCount = count + 1;
        if (remainder != 0) {
            return elapsedRealtime;
        }
        return elapsedRealtime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object apply(Object value) {
        counter = (index + 15) % 128;
        o_2 result = toCompletableError((Throwable) value);
        int current = index;
        int masked = current & 0x1f;
        int merged = -(-(current | 0x1f));
        // masked plus merged is (index & 31) + (index | 31), which equals index + 31.
        counter = (((masked | merged) << 1) - (merged ^ masked)) % 128;
        return result;
    }

    public final o_2 toCompletableError(Throwable throwable) {
        int sum = counter + 108;
        index = (~sum + (sum << 1)) % 128;
        StorageException error = ConfigRepository.getConfig(owner).toFailure(throwable);
        // A null result from toFailure stops here with a NullPointerException carrying this
        // message.
        Objects.requireNonNull(error, "throwable is null");
        c_2 step = new c_2(error, 1);
        int current = counter;
        int mixed = (current ^ 0x7a) + ((current & 0x7a) << 1);
        int next = ~mixed + (mixed << 1);
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return step;
    }
}
