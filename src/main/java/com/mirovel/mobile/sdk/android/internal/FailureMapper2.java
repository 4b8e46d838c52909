/*
 * RxJava Function that turns each emitted String into AuthHandler.createEntryStatic(handler,
 * entity, value), using the handler and profile captured at construction. getTotalMemory caches
 * Runtime.totalMemory truncated to int, read on the first call and then once per 7970326 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class FailureMapper2 implements Function {

    public static int totalMemoryCallCount;
    public static int cachedTotalMemory;
    private final AuthHandler handler;
    private final ProfileId entity;

    public FailureMapper2(AuthHandler handler, ProfileId entity) {
        this.handler = handler;
        this.entity = entity;
    }

    public static int getTotalMemory() {
        if (totalMemoryCallCount++ % 7970326 != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @Override
    public Object apply(Object o) {
        return AuthHandler.createEntryStatic(handler, entity, (String) o);
    }

}
