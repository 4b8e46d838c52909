/*
 * Passes its TaskRouter.Job to TaskRouter.route each time it runs, using fixed selector constants
 * and fresh TickSource readings. uid caches Process.myUid, reading it again only when the call
 * counter is a multiple of 9425548.
 */
package com.mirovel.mobile.sdk.android.internal;

class UidTask4 implements io.reactivex.rxjava3.functions.Action {
    public static int callCount;
    public static int cachedUid;
    private final TaskRouter.Job callback;

    public UidTask4(TaskRouter.Job callback) {
        this.callback = callback;
    }

    public static int uid() {
        int count = callCount;
        int i1 = count % 9425548;
        callCount = count + 1;
        if (i1 != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public void run() {
        Object[] args = {callback};
        int taskSeed = TickSource.value();
        int i = TickSource.value();
        TaskRouter.route(args, taskSeed, TickSource.value(), 1168875557, TickSource.value(), -1168875557, i);
    }
}
