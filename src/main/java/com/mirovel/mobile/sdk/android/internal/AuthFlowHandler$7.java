package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import kotlin.Pair;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function that takes the Pair from AuthFlowHandler$6 and resolves it, with the flag captured at
 * construction, through AuthFlowHandler.loadAccountsResolver. The result is the deferred
 * HexByteString reply of the accounts flow. In AuthFlowHandler.loadTokens it sits between the
 * combined sources and AuthFlowHandler$8. The seed helper caches the calling thread's id.
 */
final class AuthFlowHandler$7<T, R> implements Function {
    private static int primaryCounter;
    public static int seedCalls;
    public static int seedValue;
    private static int secondaryCounter = 1;
    private AuthFlowHandler handler;
    /**
     * The profile flag loadTokens was called with; it is reused unchanged for every pair.
     */
    private LabeledFlag flag;

    public AuthFlowHandler$7(AuthFlowHandler handler, LabeledFlag flag) {
        this.handler = handler;
        this.flag = flag;
    }

    public static int seed() {
        int calls = seedCalls;
        int remainder = calls % 6104205;
        seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // Thread ids are long and the cast keeps the low 32 bits; the value is refreshed on the
        // first call and on every 6104205th call after it.
        return seedValue = (int) Thread.currentThread().getId();
    }

    @Override
    public Object apply(Object o) {
        secondaryCounter = (AuthFlowHandler$7.primaryCounter + 61) % 128;
        // A non-Pair input fails here with ClassCastException.
        H_2 result = resolveAccounts((Pair) o);
        int primary = AuthFlowHandler$7.primaryCounter;
        secondaryCounter = ((primary ^ 0x5b) + ((primary & 0x5b) << 1)) % 128;
        return result;
    }

    public final H_2 resolveAccounts(Pair<? extends List<byte[]>, EcPublicPoint> pair) {
        int primary = AuthFlowHandler$7.primaryCounter;
        int masked = primary & 0x21;
        int step = masked + (primary ^ 0x21 | masked);
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            AuthFlowHandler.loadAccountsResolver(handler, flag, (List) pair.c, (EcPublicPoint) pair.d);
            throw null;
        }
        // pair.c is cast to the request list and pair.d to the point; a pair whose components have
        // other types fails with ClassCastException.
        D_2 result = AuthFlowHandler.loadAccountsResolver(handler, flag, (List) pair.c, (EcPublicPoint) pair.d);
        int secondary = secondaryCounter;
        int secondaryMasked = secondary & 0x41;
        int combined = secondary ^ 0x41 | secondaryMasked;
        int next = ((secondaryMasked | combined) << 1) - (combined ^ secondaryMasked);
        AuthFlowHandler$7.primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
}
