/*
 * Runs CachedResponseInterceptor.invalidate on the captured interceptor when the Action fires.
 * getUid separately caches android.os.Process.myUid() and refreshes it on the first call and on
 * every 6064850th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class UidTask3 implements Action {

    public static int callCount;

    public static int cachedUid;

    private final CachedResponseInterceptor owner;

    public UidTask3(CachedResponseInterceptor outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        CachedResponseInterceptor.invalidate(owner);
    }

    public static int getUid() {
        int i = callCount;
        int m = i % 6064850;
        callCount += 1;
        if(m == 0) { cachedUid = android.os.Process.myUid();  }
        return cachedUid;
    }

}
