/*
 * Maps an IntegrityChallenge from an RxJava stream to a SessionResponse. apply casts its argument
 * and calls toResponse, which hands the challenge and the SessionManager given at construction to
 * SessionManager.toResponse. Both methods also recompute the static state value, modulo 128, from
 * cachedValue.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ChallengeResponseMapper<T, R> implements Function {
    private static int cachedValue = 1;
    private SessionManager sessionManager;
    public static int counter;
    public static int cachedId;
    private static int state;

    /**
     * Reads the thread id on the first call and on every 8341471st call after it; every other call
     * returns the cached id.
     */
    public static int threadId() {
        int current = counter;
        counter = current + 1;
        if ((current % 8341471) == 0) {
            cachedId = android.os.Process.myTid();
            return cachedId;
        }
        return cachedId;
    }

    @Override
    public Object apply(Object obj) {
        // cachedValue is private and never assigned here, so it stays 1. That makes tmp 66, state
        // 66 and parity 0, so the branch is skipped.
        int tmp = cachedValue + 65;
        state = tmp % 128;
        int parity = tmp % 2;
        SessionResponse response = toResponse((IntegrityChallenge) obj);
        if (parity != 0) {
            int i = 30 / 0;
        }
        int b = cachedValue;
        int x = (b ^ 0x6f);
        int y = ((b & 0x6f) << 1);
        int z = x + y;
        state = (z % 128);
        return response;
    }

    public final SessionResponse toResponse(IntegrityChallenge integrityChallenge) {
        int val = cachedValue;
        int low = val & 0x7d;
        int neg = -(-(val ^ 0x7d | low));
        // This reduces to val + 0x7d, which is 126 for val = 1. The expression after the
        // delegation likewise gives 1 + 0x4f = 80.
        state = (((low | neg) << 1) - (neg ^ low)) % 128;
        SessionResponse response = SessionManager.toResponse(sessionManager, integrityChallenge);
        int cached = cachedValue;
        int val2 = cached & 0x4f;
        int val3 = cached ^ 0x4f | val2;
        state = (((val2 | val3) << 1) - (val3 ^ val2)) % 128;
        return response;
    }

    public ChallengeResponseMapper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
