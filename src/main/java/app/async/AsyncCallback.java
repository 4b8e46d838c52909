/*
 * Hands a result to a stored callback at most once, posting it to the Android main thread. All
 * subclasses share one static main-thread handler and one eight-thread pool, both created when the
 * class loads.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import callbacks.Callback2;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public abstract class AsyncCallback {
    public static final ExecutorService EXECUTOR;
    public static final Handler MAIN_HANDLER;
    public Callback2 callback;
    public boolean completed;

    static {
        Handler handler = new Handler(Looper.getMainLooper());
        MAIN_HANDLER = handler;
        ExecutorService pool = Executors.newFixedThreadPool(8);
        Intrinsics.checkNotNullExpressionValue(pool, "newFixedThreadPool(...)");
        EXECUTOR = pool;
    }

    public AsyncCallback(Callback2 callback) {
        this.callback = callback;
    }

    // Delivers the result once on the main thread and releases the callback.
    public final void deliver(Serializable serializable) {
        // Later calls see the flag and do nothing, so a second result is dropped.
        if (!this.completed) {
            this.completed = true;
            Callback2 callback = this.callback;
            // Clears the field so this object no longer holds the callback.
            this.callback = null;
            MAIN_HANDLER.post(new ResultRunnable(callback, serializable, 4));
        }
    }
}
