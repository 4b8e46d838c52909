/*
 * An RxJava Action that, when run, packs its three constructor values into an array and forwards
 * them to RequestWorkflow.dispatch; getTid separately caches the thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

class DispatchTask implements io.reactivex.rxjava3.functions.Action {
    public static int counter;
    public static int tid;

    private final RequestWorkflow dispatcher;
    private final WorkflowStep handler;
    private final ProfileId payload;

    public DispatchTask(RequestWorkflow dispatcher, WorkflowStep handler, ProfileId payload) {
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.payload = payload;
    }

    // Re-reads the thread id only once every 6194064 calls.
    public static int getTid() {
        int count = counter;
        int remainder = count % 6194064;
        // counter starts at zero, so the very first call reads the tid.
        counter = count + 1;
        if (remainder != 0) {
            return tid;
        }
        return tid = android.os.Process.myTid();
    }

    @Override
    public void run() {
        // dispatcher, handler, payload is the array layout RequestWorkflow.dispatch receives; the
        // other arguments come from memory and elapsed-time helpers read just before the call.
        Object[] args = {dispatcher, handler, payload};
        int freeMemory = DeferredCall.getFreeMemory();
        int elapsedTime = ObjectSupplier.startElapsedTime();
        int totalMemory = ComponentFactory5.getTotalMemory();
        RequestWorkflow.dispatch(ObjectSupplier.startElapsedTime(), -319830885, 319830887, totalMemory, args, freeMemory, elapsedTime);
    }
}
