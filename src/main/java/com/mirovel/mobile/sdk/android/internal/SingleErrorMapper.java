/*
 * Converts a Throwable into a StorageException through the owning ConfigRepository's ErrorMapper14
 * and passes it to b_2.g. ConfigRepository.clearStoredToken attaches a new instance with h.
 * counter and index are advanced by fixed steps modulo 128 before and after the conversion.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class SingleErrorMapper<T, R> implements Function {
    private static int index = 1;
    private static int counter;
    public static int callCount;
    public static int threadId;
    private ConfigRepository owner;

    public SingleErrorMapper(ConfigRepository owner) {
        this.owner = owner;
    }

    /**
     * Calls Process.myTid only when callCount is a multiple of 9,039,997, including the first
     * call, and returns the cached id for the calls in between.
     */
    public static int cachedThreadId() {
        int count = callCount;
        int remainder = count % 9039997;
        callCount = count + 1;
        if (remainder != 0) {
            return threadId;
        }
        return threadId = android.os.Process.myTid();
    }

    @Override
    public Object apply(Object obj) {
        int current = counter;
        int masked = current & 0x71;
        int merged = -(-(current ^ 0x71 | masked));
        // merged equals (counter ^ 113) | masked, so index becomes counter + 113; counter 0 gives
        // 113.
        index = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
        f_2 result = toSingleError((Throwable) obj);
        int current2 = index;
        int masked2 = current2 & 0x43;
        int merged2 = -(-(current2 ^ 0x43 | masked2));
        int next = (masked2 & merged2) + (merged2 | masked2);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final f_2 toSingleError(Throwable t) {
        int current = counter;
        int merged = current | 0x1f;
        int shifted = merged << 1;
        int negated = -(~(current & 0x1f) & merged);
        // shifted plus negated is 2 * (counter | 31) - (counter ^ 31), which is counter + 31.
        index = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        g_2 error = b_2.g(ConfigRepository.getConfig(owner).toFailure(t));
        int current2 = counter;
        index = (((current2 | 0x5b) << 1) - (current2 ^ 0x5b)) % 128;
        return error;
    }
}
