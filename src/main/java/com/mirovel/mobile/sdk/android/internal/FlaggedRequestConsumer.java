package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Consumer;

final class FlaggedRequestConsumer<T> implements Consumer {

    private TokenRequestGateway owner;
    private boolean flag;

    public FlaggedRequestConsumer(TokenRequestGateway owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void accept(Object tokenResponse) {
        dispatchRequest((TokenResponse) tokenResponse);
    }

    /**
     * Looks up a ProfileStore through the owner's dispatch on every call, then hands it the
     * response together with the flag fixed at construction.
     */
    public final void dispatchRequest(TokenResponse tokenResponse) {
        Object[] env = new Object[] { owner };
        int base = TokenMatcher.getProcessUid();
        int seed = TokenMatcher.getProcessUid();
        ProfileStore state = (ProfileStore) TokenRequestGateway.dispatchReflective(1554806623, base, MemoryInfo.getMaxMemory(), env, -1554806622, SsoErrorConsumer.nextUptimeMillis(), seed);
        state.setSession(tokenResponse, flag);
    }

    // Re-reads the value on the first call and on every 7787644th call after it.
    public static int currentUptime() {
        // The cast keeps only the low 32 bits of uptime in milliseconds, so the cached value turns
        // negative after about 24.8 days.
        return (calls++ % 7787644 == 0) ? (cachedUptime = (int) SystemClock.uptimeMillis()) : cachedUptime;
    }

    public static int cachedUptime;

    public static int calls;
}
