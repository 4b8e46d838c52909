/*
 * Converts a Throwable into a value by passing it to the owner's handler through
 * SessionManager2.retrieveRemoteConfiguration, then through toFailure, then b_2.g. apply casts its
 * input and delegates to getMethodTypeArgument4, and both update the shared stepSeed and stepState
 * counters. freeMemory is an independent cached Runtime.freeMemory reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class SessionManagerErrorMapper<T, R> implements Function {
    private static int stepState;
    public static int callCount;
    public static int cachedFreeMemory;
    private static int stepSeed = 1;
    private SessionManager2 owner;

    public SessionManagerErrorMapper(SessionManager2 sessionManager) {
        owner = sessionManager;
    }

    /**
     * Reads Runtime.freeMemory only when the call counter is a multiple of 5244484, the first call
     * included; every other call returns the cached int.
     */
    public static int freeMemory() {
        int count = callCount;
        int i1 = count % 5244484;
        callCount = count + 1;
        if (i1 != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public Object apply(Object input) {
        // -2 - ~x is x - 1, so stepState becomes (stepSeed + 19) % 128.
        int i = -2 - ~(stepSeed + 20);
        stepState = i % 128;
        int i1 = i % 2;
        // The input must be a Throwable, or this cast throws ClassCastException.
        Throwable error = (Throwable) input;
        if (i1 != 0) {
            getMethodTypeArgument4(error);
            throw null;
        }
        return getMethodTypeArgument4(error);
    }

    public final f_2 getMethodTypeArgument4(Throwable error) {
        int i = stepState + 63;
        stepSeed = i % 128;
        if (i % 2 == 0) {
            b_2.g(SessionManager2.retrieveRemoteConfiguration(owner).toFailure(error));
            throw null;
        }
        g_2 mapped = b_2.g(SessionManager2.retrieveRemoteConfiguration(owner).toFailure(error));
        stepSeed = (stepState + 41) % 128;
        return mapped;
    }
}
