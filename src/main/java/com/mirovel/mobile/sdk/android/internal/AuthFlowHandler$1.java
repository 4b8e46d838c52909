package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import r4.r_2;
import r4.w_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function applied by dispatch's SessionResponse branch to each byte array that readEntry emits.
 * apply casts the element to byte[], and readWithKey passes it to AuthFlowHandler.wrapRequestBytes
 * along with the captured response's serialized public key. Around each call it steps the two
 * static counters modulo 128, and every instance of the class shares them.
 */
final class AuthFlowHandler$1<T, R> implements Function {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    /**
     * The handler whose static wrapRequestBytes bridge each element goes through; one instance is
     * built per SessionResponse in dispatch.
     */
    private AuthFlowHandler handler;
    /**
     * Supplies the key; getSerializedPublicKey is called again for every element rather than read
     * once here.
     */
    private SessionResponse response;

    public AuthFlowHandler$1(AuthFlowHandler handler, SessionResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public Object apply(Object o) {
        int primary = AuthFlowHandler$1.primaryCounter;
        secondaryCounter = i_2.B(primary ^ 0x48, (primary & 0x48) << 1, 1, 128);
        // The element must be a byte[]; any other type fails with ClassCastException before
        // readWithKey runs.
        w_2 result = readWithKey((byte[]) o);
        int step = AuthFlowHandler$1.primaryCounter + 17;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 59 / 0;
        }
        return result;
    }

    public final w_2 readWithKey(byte[] data) {
        int primary = AuthFlowHandler$1.primaryCounter;
        int masked = primary & 0x5b;
        int combined = -(-(primary ^ 0x5b | masked));
        int step = ((masked | combined) << 1) - (combined ^ masked);
        AuthFlowHandler$1.secondaryCounter = step % 128;
        int parity = step % 2;
        AuthFlowHandler handler = this.handler;
        byte[] serializedPublicKey = response.getSerializedPublicKey();
        r_2 result;
        if (parity == 0) {
            // Both parity branches make the same call, which ends in AuthFlowHandler.readBytes and
            // defers the work to a BytesCallable built from the key and this element.
            result = AuthFlowHandler.wrapRequestBytes(handler, serializedPublicKey, data);
            int trap = 69 / 0;
        } else {
            result = AuthFlowHandler.wrapRequestBytes(handler, serializedPublicKey, data);
        }
        int secondary = AuthFlowHandler$1.secondaryCounter;
        int secondaryMasked = secondary & 0x2d;
        int secondaryCombined = -(-(secondary ^ 0x2d | secondaryMasked));
        int next = (secondaryMasked & secondaryCombined) + (secondaryCombined | secondaryMasked);
        AuthFlowHandler$1.primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
}
