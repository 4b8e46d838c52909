package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer that hands each received Throwable to DeregistrationRequestHandler.forwardError
 * together with the owning handler.
 */
class DeregistrationErrorForwarder implements Consumer {
    public static int callCount;
    public static int cachedMemory;
    private final DeregistrationRequestHandler owner;

    public DeregistrationErrorForwarder(DeregistrationRequestHandler deregistrationRequestHandler) {
        this.owner = deregistrationRequestHandler;
    }

    /**
     * The free-memory value is truncated to int by the cast. It is refreshed on the first call and
     * then once every 8195133 calls.
     */
    public static int getFreeMemory() {
        int i6 = callCount;
        int i7 = i6 % 8195133;
        int i8 = i6 + 1;
        callCount = i8;
        if (i7 == 0) {
            cachedMemory = (int) Runtime.getRuntime().freeMemory();
        }
        return cachedMemory;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // obj must be a Throwable or null; any other type throws ClassCastException.
        DeregistrationRequestHandler.forwardError(this.owner, (Throwable) obj);
    }
}
