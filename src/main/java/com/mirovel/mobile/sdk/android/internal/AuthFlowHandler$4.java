package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function in AuthFlowHandler.loadPendingRequests that receives the SessionResponse from the
 * session mapper and hands it to AuthFlowHandler.requestLabel. requestLabel builds the deferred
 * per-response result through dispatch. apply delegates to loadFor and steps the shared static
 * counters around it. The seed helper caches a value taken from the process start time.
 */
final class AuthFlowHandler$4<T, R> implements Function {
    public static int seedValue;
    private static int primaryCounter = 1;
    public static int seedCalls;
    private static int secondaryCounter;
    private AuthFlowHandler handler;

    public AuthFlowHandler$4(AuthFlowHandler handler) {
        this.handler = handler;
    }

    /**
     * Re-samples Process.getStartElapsedRealtime on the first call and on every 7522511th call
     * after it, truncated to int; all other calls return the cached seedValue.
     */
    public static int seed() {
        int calls = seedCalls;
        int remainder = calls % 7522511;
        seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        return seedValue = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public Object apply(Object o) {
        int primary = primaryCounter;
        int doubled = (primary ^ 0x25 | primary & 0x25) << 1;
        int negated = -(~primary & 0x25 | primary & ~0x25);
        AuthFlowHandler$4.secondaryCounter = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        // A non-SessionResponse input fails here with ClassCastException; the cast is the only
        // check applied.
        H_2 result = loadFor((SessionResponse) o);
        int secondary = AuthFlowHandler$4.secondaryCounter;
        primaryCounter = ((secondary ^ 0x37) + ((secondary & 0x37) << 1)) % 128;
        return result;
    }

    public final H_2 loadFor(SessionResponse response) {
        int primary = primaryCounter;
        // The second argument ~-(-(primary | 7)) equals ~(primary | 7), because the two negations
        // cancel.
        AuthFlowHandler$4.secondaryCounter = M_2.f(primary & 7, ~-(-(primary | 7)), 1, 128);
        D_2 result = AuthFlowHandler.requestLabel(handler, response);
        int secondary = AuthFlowHandler$4.secondaryCounter;
        primaryCounter = (((secondary | 0x5b) << 1) - (secondary ^ 0x5b)) % 128;
        return result;
    }
}
