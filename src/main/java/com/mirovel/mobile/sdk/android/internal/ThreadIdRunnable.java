/*
 * RxJava Action that, when run, passes its five captured values to CallbackHub.runAuthentication,
 * so that call can be deferred or scheduled. It also holds a static Process.myTid cache,
 * independent of any instance, re-read when the count before incrementing divides by 9011657.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.VoidErrorCallback;

class ThreadIdRunnable
        implements io.reactivex.rxjava3.functions.Action {
    public static int cachedTid;
    public static int callCounter;
    private final CallbackHub dispatcher;
    private final WorkflowStep request;
    private final ProfileId context;
    private final Utf8ByteString session;
    private final VoidErrorCallback callback;

    public ThreadIdRunnable(CallbackHub dispatcher, WorkflowStep request, ProfileId context, Utf8ByteString session, VoidErrorCallback callback) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.context = context;
        this.session = session;
        this.callback = callback;
    }

    // Re-reads the thread id once every 9011657 calls
    public static int getTid() {
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 9011657 != 0) {
                return cachedTid;
            }
            // Because the cache is static, the stored tid belongs to whichever thread last
            // refreshed it, not necessarily to the caller.
            cachedTid = (int) Process.myTid();
        }
        return cachedTid;
    }

    @Override
    public void run() {
        CallbackHub.runAuthentication(dispatcher, request, context, session, callback);
    }
}
