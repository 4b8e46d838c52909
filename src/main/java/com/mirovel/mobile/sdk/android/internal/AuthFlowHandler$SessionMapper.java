package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function in AuthFlowHandler.loadPendingRequests that maps the AuthHeader from CallableTask to a
 * session request. requestFor builds {handler, flag, details} and calls AuthFlowHandler.dispatch
 * with the same constants AuthFlowHandler.requestSessionFor uses. buildRedirect unpacks that
 * layout to call requestSession. The captured flag is the one loadTokens was started with, and the
 * seed helper caches SystemClock.elapsedRealtime.
 */
final class AuthFlowHandler$SessionMapper<T, R> implements Function {
    private static int primaryCounter;
    public static int seedCalls;
    public static int seedValue;
    private static int secondaryCounter = 1;
    private AuthFlowHandler handler;
    private LabeledFlag flag;

    public AuthFlowHandler$SessionMapper(AuthFlowHandler handler, LabeledFlag flag) {
        this.handler = handler;
        this.flag = flag;
    }

    public static int seed() {
        int calls = seedCalls;
        int remainder = calls % 9129832;
        seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // Refreshes on the first call and on every 9129832th call after it; the long is truncated
        // to int.
        return seedValue = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object apply(Object o) {
        int primary = primaryCounter;
        secondaryCounter = i_2.B(primary ^ 0xa, (primary & 0xa) << 1, 1, 128);
        // The input must be an AuthHeader; other types fail with ClassCastException.
        H_2 result = requestFor((AuthHeader) o);
        primaryCounter = (secondaryCounter + 89) % 128;
        return result;
    }

    public final H_2 requestFor(AuthHeader details) {
        int primary = primaryCounter;
        int step = (primary & ~0x2f | ~primary & 0x2f) - ~((primary & 0x2f) << 1) - 1;
        secondaryCounter = step % 128;
        int parity = step % 2;
        AuthFlowHandler handler = this.handler;
        D_2 result;
        if (parity == 0) {
            // The array order is fixed: buildRedirect casts element 0 to the handler, 1 to the
            // flag and 2 to the header.
            Object[] args = {handler, flag, details};
            // The first three seeds go to dispatch's second, third and seventh parameters and the
            // inline fourth call to the fifth, so the order of these lines matters.
            int routeSeed = TickSource.seed();
            int sessionSeed = TickSource.seed();
            int saltSeed = TickSource.seed();
            result = (D_2) AuthFlowHandler.dispatch(-1821425251, routeSeed, sessionSeed, args, TickSource.seed(), 1821425251, saltSeed);
            int trap = 89 / 0;
        } else {
            Object[] args = {handler, flag, details};
            int routeSeed = TickSource.seed();
            int sessionSeed = TickSource.seed();
            int saltSeed = TickSource.seed();
            result = (D_2) AuthFlowHandler.dispatch(-1821425251, routeSeed, sessionSeed, args, TickSource.seed(), 1821425251, saltSeed);
        }
        int current = primaryCounter;
        int doubled = (current ^ 7 | current & 7) << 1;
        int negated = -(~current & 7 | current & ~7);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 70 / 0;
        }
        return result;
    }
}
