/*
 * RxJava Consumer that takes an error, casts it to Throwable and forwards it, together with the
 * owning AuthDispatcher and a Callback2, to AuthDispatcher.dispatch under fixed routing constants.
 * The g_2 constructor argument is never stored, so that field stays null. nextThreadId caches the
 * calling thread's id and rereads it every 8033607 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

import v3.g_2;
import com.mirovel.mobile.sdk.android.internal.ActionHandler.Callback2;

class ThrowableHandler implements Consumer {

    public static int counter = 0;
    public static int threadId;
    private final Callback2 handler;
    private final AuthDispatcher owner;
    private g_2 unused;

    public ThrowableHandler(AuthDispatcher owner, g_2 unused, Callback2 handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void accept(Object error) {
        // The raw Consumer accepts any object, so a non-Throwable error fails this cast with
        // ClassCastException. Slot 1 is passed as null; the routing constants are 1482507280 and
        // -1482507275.
        Object[] args = {owner, null, this.handler, (Throwable) error};
        int seed = TickSource.nextSeed();
        int offset = TickSource.nextOffset();
        int mask = TickSource.nextMask();
        AuthDispatcher.dispatch(1482507280, args, seed, -1482507275, offset, TickSource.nextShift(), mask);
    }

    /**
     * Calls myTid on the first call (count 0) and on every count that is a multiple of 8033607;
     * other calls return the cached value, which may belong to another thread.
     */
    public static int nextThreadId() {
        int i = counter;
        counter++;
        if ((i % 8033607) != 0) {
            return threadId;
        }
        return threadId = android.os.Process.myTid();
    }
}
