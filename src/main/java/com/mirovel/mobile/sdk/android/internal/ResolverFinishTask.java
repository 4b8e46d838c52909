/*
 * An Rx Action whose run calls ResolverDataStore.invokeSync on the store given at construction,
 * plus a sampler that caches the thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

class ResolverFinishTask implements io.reactivex.rxjava3.functions.Action {
    private final ResolverDataStore resolverDataStore;
    public static int cachedThreadId = 0;
    public static int callCount = 0;

    public ResolverFinishTask(ResolverDataStore resolverDataStore) {
        this.resolverDataStore = resolverDataStore;
    }

    @Override
    public void run() {
        ResolverDataStore.invokeSync(resolverDataStore);
    }

    public static int nextThreadId() {
        final int interval = 7024719;
        // Call 0 reads the id; the next 7024718 calls return cachedThreadId, which may be another
        // thread's id.
        int result = callCount % interval;
        callCount++;
        return result != 0 ? cachedThreadId : (cachedThreadId = (int) Thread.currentThread().getId());
    }
}
