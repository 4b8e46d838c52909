package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function applied after the cache store's checkValid in dispatch's first branch. It takes the
 * LabeledFlag and starts the token chain for it through AuthFlowHandler.wrapCompletable, which
 * calls loadTokens. apply and loadFlag only add counter steps around that call.
 */
final class AuthFlowHandler$FlagLoader<T, R> implements Function {
    private static int primaryCounter;
    public static int seedCalls;
    private static int secondaryCounter = 1;
    public static int seedValue;
    private AuthFlowHandler handler;

    public AuthFlowHandler$FlagLoader(AuthFlowHandler handler) {
        this.handler = handler;
    }

    public static int seed() {
        int calls = seedCalls;
        int remainder = calls % 7305944;
        seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // Refreshes from the calling thread's priority on the first call and on every 7305944th
        // call after it.
        return seedValue = Thread.currentThread().getPriority();
    }

    @Override
    public Object apply(Object o) {
        int primary = AuthFlowHandler$FlagLoader.primaryCounter;
        int doubled = (primary | 0x61) << 1;
        int negated = -(primary ^ 0x61);
        AuthFlowHandler$FlagLoader.secondaryCounter = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        // A non-LabeledFlag value fails here with ClassCastException.
        f_2 result = loadFlag((LabeledFlag) o);
        int secondary = AuthFlowHandler$FlagLoader.secondaryCounter;
        int xored = secondary ^ 1;
        int carried = -(-((secondary & 1) << 1));
        int step = ((xored | carried) << 1) - (carried ^ xored);
        AuthFlowHandler$FlagLoader.primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final f_2 loadFlag(LabeledFlag flag) {
        int secondary = AuthFlowHandler$FlagLoader.secondaryCounter;
        int masked = secondary & 0x6f;
        int ored = secondary | 0x6f;
        primaryCounter = ((masked & ored) + (ored | masked)) % 128;
        // The token chain from loadTokens comes back as a b_2 and is returned as the f_2 type it
        // is assignable to.
        b_2 result = AuthFlowHandler.wrapCompletable(handler, flag);
        AuthFlowHandler$FlagLoader.secondaryCounter = (primaryCounter + 9) % 128;
        return result;
    }
}
