/*
 * Turns each ProfileId emitted in Callbacks.observeAll into that profile's session step. apply
 * casts its input and calls wrap, which asks the outer Callbacks for resolveSession and wraps the
 * resulting b_2 in a g_2 with a fixed 8. stateA and stateB are static counters each call advances
 * modulo 128. countThreads is a separate static sampler of Thread.activeCount().
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class SessionCompletableMapper<T, R> implements Function {

    private static int stateA = 1;

    /**
     * Call counter and last sampled value for countThreads.
     */
    public static int threadCache;

    private static int stateB;

    public static int cachedCount;

    private Callbacks outer;

    public SessionCompletableMapper(final Callbacks callbacks) {
        this.outer = callbacks;
    }

    // Refreshes the cached active thread count once every 8282087 calls.
    public static int countThreads() {
        int count = threadCache;
        int remainder = count % 8282087;
        threadCache = count + 1;
        // Count 0 and every 8282087th call after it sample Thread.activeCount(); all others return
        // the cached value.
        if (remainder != 0) {
            return cachedCount;
        }
        return cachedCount = Thread.activeCount();
    }

    @Override
    public Object apply(final Object aInput) {
        int sum = stateA + 120;
        // ~sum + (sum << 1) equals sum - 1, so stateB = (stateA + 119) % 128, e.g. 120 while
        // stateA is 1.
        stateB = (~sum + (sum << 1)) % 128;
        final f_2 result = wrap((ProfileId) aInput);
        int current = stateA;
        // Reduces to stateA + 0x6b, because (x & k) + (x | k) = x + k.
        int next = (current & 0x6b) - ~-(-(current | 0x6b)) - 1;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final f_2 wrap(final ProfileId profileId) {
        int current = stateB;
        int masked = current & 0x69;
        int mixed = (current | 0x69) & ~masked;
        int doubled = -(-(masked << 1));
        // mixed is current ^ 0x69, so the sum reduces to stateA = (stateB + 0x69) % 128.
        int next = ((mixed | doubled) << 1) - (mixed ^ doubled);
        stateA = next % 128;
        int parity = next % 2;
        final b_2 step = outer.resolveSession(profileId);
        if (parity == 0) {
            throw null;
        }
        final g_2 result = new g_2(step, 8);
        int latest = stateA;
        int combined = latest | 0x6b;
        // Reduces to latest + 0x6b, because 2(x | k) - (x ^ k) = x + k.
        int after = (combined << 1) - (~(latest & 0x6b) & combined);
        stateB = after % 128;
        if (after % 2 != 0) {
            int unused = 94 / 0;
        }
        return result;
    }
}
