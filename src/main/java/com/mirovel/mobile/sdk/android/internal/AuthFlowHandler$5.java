package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Error-mapping Function that AuthFlowHandler.loadTokens attaches to its token chain. Each
 * Throwable goes to AuthFlowHandler.toCompletable, which passes {handler, error} to dispatch. That
 * is the layout handleError reads: it keeps an SdkException as is and wraps other failures in
 * ApiFailure. The seed helper caches the calling thread's priority.
 */
final class AuthFlowHandler$5 implements Function {
    private static int primaryCounter;
    public static int seedCalls;
    public static int seedValue;
    private static int secondaryCounter = 1;
    private AuthFlowHandler handler;

    public AuthFlowHandler$5(AuthFlowHandler handler) {
        this.handler = handler;
    }

    public static int seed() {
        int calls = seedCalls;
        int remainder = calls % 6495985;
        seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // Samples the calling thread's priority on the first call and on every 6495985th call
        // after it; other calls reuse seedValue.
        return seedValue = Thread.currentThread().getPriority();
    }

    @Override
    public Object apply(Object o) {
        int secondary = AuthFlowHandler$5.secondaryCounter;
        int ored = secondary | 7;
        int doubled = ored << 1;
        int negated = -(~(secondary & 7) & ored);
        primaryCounter = ((doubled & negated) + (negated | doubled)) % 128;
        // The input must be a Throwable, or the cast fails with ClassCastException.
        b_2 result = handleFailure((Throwable) o);
        int current = AuthFlowHandler$5.secondaryCounter;
        primaryCounter = ((current ^ 0x6b) + ((current & 0x6b) << 1)) % 128;
        return result;
    }

    public final b_2 handleFailure(Throwable error) {
        int primary = AuthFlowHandler$5.primaryCounter;
        int step = (primary & 0x63) - ~(primary | 0x63) - 1;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // The error is not inspected here; all classification happens behind toCompletable.
        b_2 result = AuthFlowHandler.toCompletable(handler, error);
        if (parity == 0) {
            int trap = 7 / 0;
        }
        return result;
    }
}
