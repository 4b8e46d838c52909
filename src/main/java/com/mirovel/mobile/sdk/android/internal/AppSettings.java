/*
 * An RxJava Function that maps an incoming StatusFlags value to an H_2 by having
 * RequestFactory2.dispatch build a D_2 from the owning RequestFactory2 and that value. Around each
 * call the private static counters stateA and flags are advanced by fixed offsets modulo 128; they
 * start at 1 and 0 and only grow by additions, so they stay in 0..127 and are shared by every
 * instance. memorySeed separately hands out a cached Runtime.totalMemory value truncated to int.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class AppSettings<T, R> implements Function {
    private RequestFactory2 owner;
    public AppSettings(RequestFactory2 parent) { this.owner = parent; }
    private static int stateA = 1;
    private static int flags;

    @Override
    public Object apply(Object value) {
        int current = flags;
        int doubled = (current | 0x39) << 1;
        int negated = -(~current & 0x39 | current & ~0x39);
        // The bit expression equals flags + 57, so with flags 0 stateA becomes 57.
        stateA = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        H_2 result = loadStatus((StatusFlags) value);
        int currentFlags = flags;
        int masked = currentFlags & 0x45;
        int combined = -(-(currentFlags ^ 0x45 | masked));
        // Same pattern: masked plus combined is flags + 69, e.g. flags 10 gives stateA 79.
        stateA = ((masked & combined) + (combined | masked)) % 128;
        return result;
    }

    public final H_2 loadStatus(StatusFlags statusFlags) {
        int current = stateA;
        int masked = current & 0x4f;
        // next is stateA + 79, and its parity before the modulo chooses the branch; e.g. stateA 1
        // gives 80, even, so the else branch runs. Both branches issue the same dispatch with
        // {owner, statusFlags}.
        int next = ((current | 0x4f) & ~masked) + (masked << 1);
        flags = next % 128;
        D_2 pipeline;
        if (next % 2 != 0) {
            Object[] args = {owner, statusFlags};
            int beat = TickSource.seed();
            int lap = TickSource.seed();
            pipeline = (D_2) RequestFactory2.dispatch(TickSource.seed(), beat, -1025645376, 1025645376, TickSource.seed(), args, lap);
            int unused = 26 / 0;
        } else {
            Object[] args = {owner, statusFlags};
            int beat = TickSource.seed();
            int lap = TickSource.seed();
            pipeline = (D_2) RequestFactory2.dispatch(TickSource.seed(), beat, -1025645376, 1025645376, TickSource.seed(), args, lap);
        }
        int currentState = stateA;
        int maskedState = currentState & 0x2d;
        // flags ends as stateA + 45 modulo 128.
        flags = (((currentState | 0x2d) & ~maskedState) + (maskedState << 1)) % 128;
        return pipeline;
    }
    public static int counter;
    public static int cachedMemory;
    public static int memorySeed() {
        int i = counter;
        int quotient = i % 5399865;
        counter = i + 1;
        // Only call counts 0, 5399865, 10799730 and so on reread the runtime; every other call
        // returns the cached field.
        if (quotient != 0) return cachedMemory;
        cachedMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedMemory;
    }
}
