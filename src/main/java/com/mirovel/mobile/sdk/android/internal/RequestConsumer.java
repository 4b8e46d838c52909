package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Consumer;

final class RequestConsumer<T> implements Consumer {

    public RequestConsumer(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object tokenResponse) {
        dispatchRequest((TokenResponse) tokenResponse);
    }

    /**
     * Unlike the ProfileStore consumers, this sends only the access token on, to a CredentialStore
     * fetched through dispatch. The rest of the response is dropped.
     */
    public final void dispatchRequest(TokenResponse tokenResponse) {
        TokenRequestGateway owner = this.owner;
        Object[] envelope = { owner };
        int time = SsoErrorConsumer.nextUptimeMillis();
        int seed = SsoErrorConsumer.nextUptimeMillis();
        CredentialStore holder = (CredentialStore) TokenRequestGateway.dispatchReflective(1671084099, time, ElapsedClockProvider.getElapsedRealtime(), envelope, -1671084099, TokenMatcher.getProcessUid(), seed);
        holder.setClient(tokenResponse.getAccessToken());
    }

    // Re-reads the value on the first call and on every 9064265th call after it.
    public static int resolveCode() {
        // Static, so the cached code is shared by every instance and thread.
        return (calls++ % 9064265 == 0) ? (cachedCode = i_2.e(788903808)) : cachedCode;
    }

    private TokenRequestGateway owner;

    public static int cachedCode;

    public static int calls;
}
