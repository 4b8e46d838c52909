/*
 * Runs ResolverDataStore.clearAll on the held store whenever this RxJava Action runs; a static
 * helper caches android.os.Process.myTid.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class TidTask implements Action
{
    private final ResolverDataStore store;
    public static int cachedTid;
    public static int callCount;
    
    public TidTask(final ResolverDataStore store) {
        this.store = store;
    }
    
    // Refreshes the cached thread id once every 8795312 calls.
    public static int currentTid() {
        final int next = TidTask.callCount % 8795312;
        ++TidTask.callCount;
        // The cached tid belongs to whichever thread made the refreshing call, not necessarily the
        // caller.
        return (next != 0) ? TidTask.cachedTid : (TidTask.cachedTid = android.os.Process.myTid());
    }
    
    @Override
    public void run() {
        ResolverDataStore.clearAll(this.store);
    }
}
