/*
 * Adapts an AuthFlowHandler to Callable so an executor can run it; call() returns
 * AuthFlowHandler.getAuthorizationRequest for the wrapped handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask2 implements Callable {
    public static int memory;
    public static int memoryCounter;
    private final AuthFlowHandler task;

    public CallableTask2(AuthFlowHandler task) {
        this.task = task;
    }
    /**
     * Rereads the int-cast max heap only when the pre-increment counter is a multiple of 5925838;
     * other calls reuse the cached value.
     */
    public static int maxMemory2() {
        int counter = memoryCounter;
        memoryCounter = counter + 1;
        if (counter % 5925838 == 0) {
            memory = (int) Runtime.getRuntime().maxMemory();
        }
        return memory;
    }

    @Override
    public Object call() {
        return AuthFlowHandler.getAuthorizationRequest(task);
    }
}
