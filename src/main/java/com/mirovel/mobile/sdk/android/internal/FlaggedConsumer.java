package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class FlaggedConsumer<T> implements Consumer {

    public FlaggedConsumer(TokenRequestGateway owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void accept(Object tokenResponse) {
        sendRequest((TokenResponse) tokenResponse);
    }

    /**
     * Fetches the ProfileStore anew on each call, then passes the response and the constructor's
     * flag to it.
     */
    public final void sendRequest(TokenResponse tokenResponse) {
        TokenRequestGateway gateway = owner;
        Object[] args = { gateway };
        int ownerHash = TokenMatcher.getProcessUid();
        int classHash = TokenMatcher.getProcessUid();
        ProfileStore delegate = (ProfileStore) TokenRequestGateway.dispatchReflective(1554806623, ownerHash, MemoryInfo.getMaxMemory(), args, -1554806622, SsoErrorConsumer.nextUptimeMillis(), classHash);
        delegate.setSession(tokenResponse, flag);
    }

    // Re-reads the value on the first call and on every 9144822th call after it.
    public static int cachedThreadId() {
        // The thread id is read only on a re-read, so callers on other threads get the id of
        // whichever thread last refreshed it.
        return (calls++ % 9144822 == 0) ? (cachedTid = android.os.Process.myTid()) : cachedTid;
    }

    public static int cachedTid;

    public static int calls;

    private TokenRequestGateway owner;

    private boolean flag;
}
