/*
 * Adapts SessionAuthenticator2.requestPolicy to an RxJava Function: each value received is cast to
 * ProfileId and passed, with the authenticator captured at construction, to that static call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityMapper implements Function {
    public static int counter;
    public static int cachedTotal;

    private final SessionAuthenticator2 owner;

    /**
     * Refreshes cachedTotal only when counter is a multiple of 6685084, so the first call samples
     * total memory and the next 6685083 calls reuse it.
     */
    public static int nextTotalMemory() {
        int n = counter;
        int phase = n % 6685084;
        counter = n + 1;
        if (phase != 0) {
            return cachedTotal;
        }
        cachedTotal = (int) Runtime.getRuntime().totalMemory();
        return cachedTotal;
    }

    public EntityMapper(SessionAuthenticator2 sessionAuthenticator2) {
        owner = sessionAuthenticator2;
    }

    @Override
    public Object apply(Object obj) {
        return SessionAuthenticator2.requestPolicy(owner, (ProfileId) obj);
    }
}
