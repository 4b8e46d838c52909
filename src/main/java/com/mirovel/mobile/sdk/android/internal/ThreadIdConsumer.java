/*
 * Consumes TokenResponse values: for each one it obtains a ProfileStore through
 * TokenRequestGateway.dispatchReflective, with the owner wrapped in a one-element array, and calls
 * setSession with the response and true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ThreadIdConsumer<T> implements Consumer {

    private TokenRequestGateway owner;

    public ThreadIdConsumer(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object tokenResponse) {
        sendThreadRequest((TokenResponse) tokenResponse);
    }

    public final void sendThreadRequest(TokenResponse tokenResponse) {
        Object[] params = { owner };
        int seed = TokenMatcher.getProcessUid();
        int checksum = TokenMatcher.getProcessUid();
        // The result is cast to ProfileStore, so any other returned type throws ClassCastException
        // here, before setSession runs.
        ProfileStore profile = (ProfileStore) TokenRequestGateway.dispatchReflective(1554806623, seed, MemoryInfo.getMaxMemory(), params, -1554806622, SsoErrorConsumer.nextUptimeMillis(), checksum);
        profile.setSession(tokenResponse, true);
    }

    // Re-reads the value on the first call and on every 8399788th call after it.
    public static int currentThreadId() {
        // Thread.getId returns a long, and the cast to int keeps only its low 32 bits.
        return (calls++ % 8399788 == 0) ? (cachedThreadId = (int) Thread.currentThread().getId()) : cachedThreadId;
    }

    public static int cachedThreadId;

    public static int calls;
}
