/*
 * Boolean negation as an RxJava Function: apply unboxes its argument and returns negate of it, and
 * negate gives FALSE for true and TRUE for false; DeviceSecurityChecker uses the shared INSTANCE.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class Negator<T, R> implements Function {

    /**
     * Static mixing counters shared by all callers and rewritten on each call.
     */
    private static int seedCounter;
    private static int mixState;
    private static int mixCounter = 1;
    public static final Negator INSTANCE;
    private static int seedState;

    static {
        seedState = 1;
        INSTANCE = new Negator<>();
        seedState = (seedCounter + 119) % 128;
    }

    @Override
    public Object apply(Object value) {
        int state = mixState;
        int low = state & 0x41;
        int high = -(-(state | 0x41));
        // (low ^ high) + ((high & low) << 1) equals low + high, and (state & 0x41) + (state |
        // 0x41) equals state + 65; with mixState at 0, step is 65.
        int step = (low ^ high) + ((high & low) << 1);
        mixCounter = step % 128;
        int parity = step % 2;
        // A null or non-Boolean value fails here.
        boolean flag = (Boolean) value;
        if (parity == 0) {
            negate(flag);
            throw null;
        }
        return negate(flag);
    }

    public final Boolean negate(boolean z) {
        int counter = mixCounter;
        int low = counter & 0x11;
        boolean result = true;
        // step likewise reduces to counter + 17, so a mixCounter of 1 gives 18.
        int step = low - ~-(-(counter ^ 0x11 | low)) - 1;
        int state = step % 128;
        mixState = state;
        int masked;
        if (step % 2 != 0) {
            int trap = 94 / 0;
            if (z) {
                mixState = ((counter ^ 0xf) + ((counter & 0xf) << 1)) % 128;
                result = false;
            } else {
                masked = state & 0x5d;
                mixCounter = (masked + (state ^ 0x5d | masked)) % 128;
            }
        } else if (z) {
            mixState = ((counter ^ 0xf) + ((counter & 0xf) << 1)) % 128;
            result = false;
        } else {
            masked = state & 0x5d;
            mixCounter = (masked + (state ^ 0x5d | masked)) % 128;
        }
        Boolean boxed = result;
        int next = mixCounter + 71;
        mixState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return boxed;
    }

    public Negator() {}
}
