/*
 * Supplies the mapping step of createUpdatePayload's chain. Each incoming Boolean is replaced with
 * the b_2 that AuthRequestHandler3.createRequest builds for the stored handler, so the request
 * does not depend on the value. nextThreadId keeps a cached thread id in shared static state and
 * rereads it only periodically. The static counters advanced around each call are shared by every
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class SessionStateMapper<T, R> implements Function {
    public static int cachedThreadId;
    private static int stepB = 1;
    public static int callCount;
    private static int stepA;
    private AuthRequestHandler3 handler;

    public SessionStateMapper(AuthRequestHandler3 handler) {
        this.handler = handler;
    }

    // Returns the current thread id, refreshed only every 5848749 calls.
    public static int nextThreadId() {
        int count = SessionStateMapper.callCount;
        int remainder = count % 5848749;
        // A count of 0 gives remainder 0, so the first call reads the thread id; counts 1 through
        // 5848748 return the cached value until count 5848749 refreshes it. Calls from other
        // threads in between receive the stale id.
        SessionStateMapper.callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public Object apply(Object value) {
        int sum = stepA + 12;
        stepB = (~sum + (sum << 1)) % 128;
        // The cast rejects non-Boolean input; map never reads its argument.
        f_2 result = map((Boolean) value);
        int current = stepB;
        int low = current & 0xf;
        int doubled = (current ^ 0xf | low) << 1;
        int negated = -((current | 0xf) & ~low);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        stepA = next % 128;
        if (next % 2 != 0) {
            int trap = 52 / 0;
        }
        return result;
    }

    public final f_2 map(Boolean value) {
        int current = stepB;
        int flipped = current ^ 0x19;
        int doubled = (current & 0x19 | flipped) << 1;
        int negated = -flipped;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        SessionStateMapper.stepA = next % 128;
        int parity = next % 2;
        // The handler's request is built fresh for every emitted value.
        b_2 request = AuthRequestHandler3.createRequest(handler);
        if (parity != 0) {
            int trap = 52 / 0;
        }
        int counter = SessionStateMapper.stepA;
        int shifted = (counter ^ 0x2b | counter & 0x2b) << 1;
        int negatedMix = -(~counter & 0x2b | counter & ~0x2b);
        stepB = (((shifted | negatedMix) << 1) - (negatedMix ^ shifted)) % 128;
        return request;
    }
}
