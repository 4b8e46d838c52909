/*
 * Maps a Throwable into a StorageException through the owning ConfigRepository's ErrorMapper14 and
 * hands it to b_2.g. ConfigRepository.saveToken installs a new instance through h. apply casts its
 * argument to Throwable, so any other type fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class MaybeErrorMapper<T, R> implements Function {
    public static int callCount;
    private static int counter = 1;
    private static int index;
    public static int freeMemory;
    private ConfigRepository owner;

    public MaybeErrorMapper(ConfigRepository owner) {
        this.owner = owner;
    }

    /**
     * Samples free heap memory only when callCount is a multiple of 5,215,927, starting with the
     * first call, and returns the stored value in between.
     */
    public static int cachedFreeMemory() {
        int count = callCount;
        int remainder = count % 5215927;
        callCount = count + 1;
        if (remainder != 0) {
            return freeMemory;
        }
        return freeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public Object apply(Object obj) {
        int next = counter + 33;
        index = next % 128;
        int parity = next % 2;
        Throwable t = (Throwable) obj;
        if (parity != 0) {
            toMaybeError(t);
            throw null;
        }
        f_2 result = toMaybeError(t);
        int current = counter;
        int masked = current & 0x61;
        int merged = -(-(current | 0x61));
        index = ((masked & merged) + (merged | masked)) % 128;
        return result;
    }

    public final f_2 toMaybeError(Throwable t) {
        int current = index;
        int masked = current & 0x43;
        // The shifts and complements reduce to index + 67, so index 0 gives counter 67.
        int next = ((current ^ 0x43 | masked) << 1) - ~-((current | 0x43) & ~masked) - 1;
        counter = next % 128;
        int parity = next % 2;
        StorageException err = ConfigRepository.getConfig(owner).toFailure(t);
        if (parity == 0) {
            b_2.g(err);
            throw null;
        }
        return b_2.g(err);
    }
}
