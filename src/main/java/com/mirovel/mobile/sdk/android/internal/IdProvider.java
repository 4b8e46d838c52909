/*
 * Turns a Throwable into a single-value reactive source that carries an SDK error, and is passed
 * to the l step of the pipeline built by SessionManager.fetchRequest. apply casts its argument to
 * Throwable and hands it to mapError. mapError gets the ErrorMapper12 held by the given
 * SessionManager through SessionManager.dispatch and wraps the toSdkError result with D_2.e. The
 * static state and cachedId counters are rewritten on every call and are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class IdProvider<T, R> implements Function {
    /**
     * Call counter for mixedValue; it starts at 0, so the first call refreshes the cache.
     */
    public static int counter;
    private static int cachedId = 1;
    public static int cachedValue;
    private static int state;
    private SessionManager sessionManager;

    public IdProvider(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Re-reads i_2.d() only when counter is a multiple of 6587588 and otherwise returns the cached
     * value. For example, calls 0 and 6587588 refresh it, while call 1 returns what call 0 stored.
     */
    public static int mixedValue() {
        int tmp = counter;
        int remainder = tmp % 6587588;
        counter = tmp + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = i_2.d();
    }

    @Override
    public Object apply(Object obj) {
        // With cachedId at its initial 1, step is 10, so state becomes 10 and parity is 0.
        int step = cachedId + 9;
        state = step % 128;
        int parity = step % 2;
        Throwable throwable = (Throwable) obj;
        if (parity != 0) {
            mapError(throwable);
            throw null;
        }
        // mapError rewrites state, so the value read on the next line comes from mapError rather
        // than from the assignment above.
        H_2 result = mapError(throwable);
        int current = state;
        // The expression equals current + 91, because x ^ k plus twice x & k is x + k. Starting
        // from cachedId 1, mapError leaves state at 72, so next is 163 and cachedId becomes 35.
        int next = (current ^ 0x5c) + ((current & 0x5c) << 1) - 1;
        cachedId = next % 128;
        if (next % 2 == 0) {
            int i = 68 / 0;
        }
        return result;
    }

    public final H_2 mapError(Throwable th) {
        int var = cachedId;
        int a = var & 0xb;
        // c and d combine so that c & d plus d | c equals var + 11. For example, cachedId 1 gives
        // state 12.
        int c = (var ^ 0xb | a) << 1;
        int d = -((var | 0xb) & ~a);
        state = ((c & d) + (d | c)) % 128;
        // dispatch expects the SessionManager at index 0 of this array.
        Object[] kwargs = {sessionManager};
        // These sampled values only feed dispatch's selection arithmetic; the first and fourth
        // arguments are fixed constants that SessionManager.getClient also uses.
        int activeThreads = ThreadCounter3.getActiveThreads();
        int cpuTime = ScopeNameResolver.elapsedCpuTime();
        int sampled = SampledValueCache.getSampledValue();
        // The cast expects dispatch to select the ErrorMapper12 field for these constants.
        d_2 pipeline = D_2.e(((ErrorMapper12) SessionManager.dispatch(712072973, cpuTime, CallbackHubErrorConsumer.nextToken(), -712072972, activeThreads, sampled, kwargs)).toSdkError(th));
        int current = cachedId;
        // newState is current + 71, so state 12 from above becomes 72 when cachedId is 1.
        int newState = (current ^ 0x47) + ((current & 0x47) << 1);
        state = newState % 128;
        if (newState % 2 != 0) {
            throw null;
        }
        return pipeline;
    }
}
