/*
 * An RxJava action that, when run, passes the stored list to ResolverDataStore.insertRows along
 * with the stored data store. Only the list reference is kept, so changes made to the list before
 * run are seen. queryMaxMemory caches Runtime.maxMemory truncated to int, refreshed on the first
 * call and every 5715740th.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import io.reactivex.rxjava3.functions.Action;

class ItemListRunner implements Action {

    private final List items;
    private final ResolverDataStore resolverDataStore;

    public ItemListRunner(ResolverDataStore resolverDataStore, List items) {
        this.resolverDataStore = resolverDataStore;
        this.items = items;
    }

    @Override
    public void run() {
        ResolverDataStore.insertRows(resolverDataStore, items);
    }

    public static int cachedMaxMemory;
    public static int maxMemoryCalls;
    public static int queryMaxMemory() {
        int next = maxMemoryCalls;
        maxMemoryCalls = next + 1;
        return (next % 5715740 == 0 ? (cachedMaxMemory = (int) Runtime.getRuntime().maxMemory()) : cachedMaxMemory);
    }
}
