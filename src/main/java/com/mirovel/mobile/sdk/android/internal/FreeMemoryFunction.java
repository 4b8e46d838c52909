/*
 * A Kotlin no-argument function that returns CallbackRegistry.subscribeRegistration for the stored
 * registry. queryFreeMemory caches the runtime's free memory truncated to int, reading it on the
 * first call and then once every 6920944 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class FreeMemoryFunction implements Function0 {

    private final CallbackRegistry manager;

    public FreeMemoryFunction(CallbackRegistry manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeRegistration(manager);
    }

    public static int cachedFreeMemory;
    public static int freeMemoryCalls;
    public static int queryFreeMemory() {
        int current = freeMemoryCalls;
        freeMemoryCalls = current + 1;
        return (current % 6920944 == 0 ? (cachedFreeMemory = (int) Runtime.getRuntime().freeMemory()) : cachedFreeMemory);
    }
}
