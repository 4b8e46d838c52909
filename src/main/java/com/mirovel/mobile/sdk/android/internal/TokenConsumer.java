/*
 * Receives each RequestParams produced by the token stream that ConfigRepository.createStream
 * builds. It forwards the token, together with the owning repository, to ConfigRepository.dispatch
 * using the same offsets as storeToken. accept casts its argument to RequestParams and calls
 * applyToken. The static counter and index step by fixed amounts modulo 128 between these calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class TokenConsumer<T> implements Consumer {
    public static int callCount;
    public static int priority;
    private static int index;
    private static int counter = 1;
    private ConfigRepository owner;

    public TokenConsumer(ConfigRepository owner) {
        this.owner = owner;
    }

    /**
     * Reads the current thread's priority only when callCount is a multiple of 8,380,182, starting
     * with the first call, and returns the stored value otherwise.
     */
    public static int cachedPriority() {
        int count = callCount;
        int remainder = count % 8380182;
        callCount = count + 1;
        if (remainder != 0) {
            return priority;
        }
        return priority = Thread.currentThread().getPriority();
    }

    @Override
    public void accept(Object obj) {
        int next = counter + 117;
        index = next % 128;
        int parity = next % 2;
        applyToken((RequestParams) obj);
        if (parity != 0) {
            throw null;
        }
        int current = counter;
        // ~-x is x - 1, so this reduces to counter + 49.
        int next2 = ((current | 0x31) << 1) - ~-(current ^ 0x31) - 1;
        index = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    public final void applyToken(RequestParams params) {
        int next = index + 17;
        counter = next % 128;
        if (next % 2 == 0) {
            // The order of args matters: applyTokenArgs reads the repository from args[0] and the
            // token from args[1].
            Object[] args = {owner, params};
            int id = TickSource.value();
            int secondId = TickSource.value();
            ConfigRepository.dispatch(TickSource.value(), id, -1539092659, TickSource.value(), 1539092660, secondId, args);
            int trap = 70 / 0;
            return;
        }
        Object[] args = {owner, params};
        int id = TickSource.value();
        int secondId = TickSource.value();
        ConfigRepository.dispatch(TickSource.value(), id, -1539092659, TickSource.value(), 1539092660, secondId, args);
    }
}
