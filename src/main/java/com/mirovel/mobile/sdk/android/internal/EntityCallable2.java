/*
 * Wraps one lookup for deferred execution. call passes the coordinator and ProfileId captured at
 * construction to EntityCleanupCoordinator.getEncryptedKeyStore and returns that result. nextToken
 * caches the process start elapsed-realtime value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.concurrent.Callable;

class EntityCallable2 implements Callable<Object> {
    private final ProfileId request;
    private final EntityCleanupCoordinator executor;
    public static int cachedTimestamp;
    public static int callCount;

    /**
     * The value is read again only when callCount before the increment is a multiple of 8827876,
     * so on the first call and every 8827876th call after it. It is truncated to int.
     */
    public static int nextToken() {
        int current = callCount;
        int md = current % 8827876;
        callCount = current + 1;
        if (md != 0) {
            return cachedTimestamp;
        }
        return cachedTimestamp = (int) android.os.Process.getStartElapsedRealtime();
    }

    public EntityCallable2(final EntityCleanupCoordinator executor, final ProfileId request) {
        this.executor = executor;
        this.request = request;
    }

    @Override
    public Object call() {
        return EntityCleanupCoordinator.getEncryptedKeyStore(this.executor, this.request);
    }
}
