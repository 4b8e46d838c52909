/*
 * Runs a task as a Callable: call passes the TokenStore and TaskRequest given at construction to
 * TokenStore.dispatchCall, together with runtime samples and a fixed constant pair, and returns
 * the Unit it yields.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.Unit;

import java.util.concurrent.Callable;

class ProviderHolder implements Callable {
    public static int cachedPriority;
    public static int priorityCounter;

    private final TokenStore worker;
    private final TaskRequest request;

    public ProviderHolder(TokenStore worker, TaskRequest request) {
        this.worker = worker;
        this.request = request;
    }

    public static int currentPriority() {
        int count = priorityCounter;
        // Remainder before increment, so call 0 reads the priority, the next 8190320 calls return
        // the cached value, then it reads again.
        int rem = count % 8190321;
        priorityCounter = count + 1;
        if (rem != 0) {
            return cachedPriority;
        }
        // capture thread priority
        return cachedPriority = Thread.currentThread().getPriority();
    }

    @Override
    public Object call() {
        Object[] args = new Object[]{worker, request};
        int timeSeed = TickSource.nextTime();
        int memorySeed = KeyHelper.freeMemory7();
        int cachedSeed = SettingsProvider.nextCachedId();
        // worker must stay first in args, and the result must be a Unit or this cast
        // throws.
        Unit result = (Unit) TokenStore.dispatchCall(TaskCallable.readThreadId(), memorySeed, -2040456083, args, timeSeed, 2040456084, cachedSeed);
        return result;
    }
}
