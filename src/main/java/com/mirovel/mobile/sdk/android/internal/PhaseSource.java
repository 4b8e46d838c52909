/*
 * RxJava Function that maps each incoming Boolean to the state that
 * DeviceSecurityChecker.toSecureState builds for its owner. apply unboxes the value and delegates
 * to createResult, and both methods update static mixing counters around the call.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class PhaseSource<T, R> implements Function {

    private static int mixCounter = 1;
    private static int mixState;

    private DeviceSecurityChecker owner;

    public PhaseSource(DeviceSecurityChecker checker) {
        this.owner = checker;
    }

    @Override
    public Object apply(Object value) {
        int counter = mixCounter;
        int low = counter & 0x23;
        // step reduces to counter + 35, so the initial mixCounter of 1 gives 36.
        int step = low - ~(counter ^ 0x23 | low) - 1;
        mixState = step % 128;
        int parity = step % 2;
        boolean enabled = (Boolean) value;
        if (parity != 0) {
            createResult(enabled);
            throw null;
        }
        H_2 result = createResult(enabled);
        int state = mixState;
        int flipped = state ^ 0x79;
        int doubled = (state & 0x79 | flipped) << 1;
        int negated = -flipped;
        mixCounter = ((doubled & negated) + (doubled | negated)) % 128;
        return result;
    }

    public final H_2 createResult(boolean z) {
        int state = mixState;
        // doubled and negated sum to (state | 0x2b) + (state & 0x2b), which is state + 43.
        int doubled = (state ^ 0x2b | state & 0x2b) << 1;
        int negated = -(~state & 0x2b | state & ~0x2b);
        mixCounter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        D_2 pipeline = DeviceSecurityChecker.toSecureState(this.owner, z);
        int next = mixState;
        int nextDoubled = (next ^ 0x33 | next & 0x33) << 1;
        int nextNegated = -(~next & 0x33 | next & ~0x33);
        mixCounter = ((nextDoubled ^ nextNegated) + ((nextNegated & nextDoubled) << 1)) % 128;
        return pipeline;
    }

    public static int cachedTotalMemory;
    public static int invocationCount;

    /**
     * totalMemory is a long, and the int cast keeps only its low 32 bits; the value is re-read
     * only when the counter, before incrementing, is a multiple of 7352154.
     */
    public static int readTotalMemory() {
        if (invocationCount++ % 7352154 != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
