/*
 * Wraps a CallbackRegistry as a Kotlin Function0 whose invoke returns
 * CallbackRegistry.subscribeConsent for that registry; totalMemory4 caches Runtime.totalMemory and
 * refreshes it only when its call count is a multiple of 6469797.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class ClientProvider10 implements Function0 {
    private final CallbackRegistry account;
    public ClientProvider10(CallbackRegistry owner) { this.account = owner; }
    public static int instanceCount;
    public static int cachedMemory;
    public static int totalMemory4() {
        int i = instanceCount;
        int mod = i % 6469797;
        instanceCount = i + 1;
        if (mod != 0) {
            return cachedMemory;
        }
        cachedMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedMemory;
    }
    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeConsent(account);
    }
}
