package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function that receives the HexByteString reply at the end of the accounts flow and stores it.
 * storeResult calls AuthFlowHandler.wrapRequest, whose sendRequest has errorMapper store the reply
 * and then continues with the cache store's completable. In AuthFlowHandler.loadTokens it is the
 * last mapping stage before the scheduler and the error mapper are applied.
 */
final class AuthFlowHandler$8 implements Function {
    private static int primaryCounter;
    public static int seedValue;
    private static int secondaryCounter = 1;
    public static int seedCalls;
    private AuthFlowHandler handler;

    public AuthFlowHandler$8(AuthFlowHandler handler) {
        this.handler = handler;
    }

    public static int seed() {
        int calls = AuthFlowHandler$8.seedCalls;
        int remainder = calls % 5115494;
        AuthFlowHandler$8.seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // Samples Thread.activeCount, an estimate of live threads, on the first call and on every
        // 5115494th call after it.
        return seedValue = Thread.activeCount();
    }

    @Override
    public Object apply(Object o) {
        int secondary = secondaryCounter;
        int doubled = (secondary | 0xf) << 1;
        int negated = -(~secondary & 0xf | secondary & ~0xf);
        int step = (doubled & negated) + (negated | doubled);
        primaryCounter = step % 128;
        int parity = step % 2;
        // The input must be a HexByteString; other types fail here with ClassCastException.
        HexByteString response = (HexByteString) o;
        if (parity != 0) {
            storeResult(response);
            throw null;
        }
        return storeResult(response);
    }

    public final b_2 storeResult(HexByteString response) {
        int secondary = secondaryCounter;
        int masked = secondary & 0x25;
        int ored = secondary | 0x25;
        primaryCounter = ((masked ^ ored) + ((ored & masked) << 1)) % 128;
        // The reply object is passed through unchanged; wrapRequest's result becomes the value
        // apply returns.
        b_2 result = AuthFlowHandler.wrapRequest(handler, response);
        int current = secondaryCounter;
        int currentMasked = current & 0xf;
        int combined = -(-(current ^ 0xf | currentMasked));
        int step = (currentMasked ^ combined) + ((combined & currentMasked) << 1);
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }
}
