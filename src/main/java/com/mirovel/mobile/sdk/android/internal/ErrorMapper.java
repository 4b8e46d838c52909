/*
 * Maps an error from the registration pipeline to a D_2 built from the owner's ExceptionMapper3
 * result, reaching that mapper through AuthFlow.dispatch with the getHelper key pair.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorMapper<T, R> implements Function {
    public static int cachedValue;

    private static int flowState = 1;

    private static int flowCounter;

    public static int callCount = 0;

    private AuthFlow owner;

    public ErrorMapper(AuthFlow owner) {
        this.owner = owner;
    }

    /**
     * Calls i_2.e with the fixed argument on call 0 and on each 8919036th call after it. Every
     * other call returns the last cached result.
     */
    public static int getCachedValue() {
        return callCount++ % 8919036 != 0 ? cachedValue : (cachedValue = i_2.e(1545451143));
    }

    @Override
    public Object apply(Object o) {
        int state = flowState;
        int both = state & 7;
        int either = -(-(state | 7));
        ErrorMapper.flowCounter = (((both | either) << 1) - (either ^ both)) % 128;
        // The input is cast to Throwable, so any other input fails with ClassCastException before
        // mapping starts.
        H_2 result = handleError((Throwable) o);
        int counter = ErrorMapper.flowCounter;
        flowState = (((counter | 0x7b) << 1) - (counter ^ 0x7b)) % 128;
        return result;
    }

    public final H_2 handleError(Throwable throwable) {
        int counter = ErrorMapper.flowCounter;
        int both = counter & 0x1f;
        int either = counter | 0x1f;
        flowState = (((both | either) << 1) - (either ^ both)) % 128;
        Object[] args = {owner};
        int noise = TickSource.next();
        int tweak = TickSource.next();
        int salt = TickSource.next();
        // Uses the same key pair as AuthFlow.getHelper, so dispatch resolves the owner's helper.
        // D_2.e then wraps the value returned by mapError.
        d_2 single = D_2.e(((ExceptionMapper3) AuthFlow.dispatch(TickSource.next(), salt, tweak, -13159790, noise, 13159790, args)).mapError(throwable));
        int counterAfter = ErrorMapper.flowCounter;
        int low = counterAfter | 0x77;
        int doubled = low << 1;
        int negated = -(~(counterAfter & 0x77) & low);
        flowState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return single;
    }
}
