/*
 * Passes errors from a reactive chain to a VoidCallback. accept casts the item to Throwable, and
 * emitError converts it with the owning handler's ConfigAccessor, obtained through
 * DeviceDeregistrationHandler.getErrorMapper, before calling onError. Both methods advance static
 * counters modulo 128, and a static helper caches the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.VoidCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorForwarder<T> implements Consumer {
    public static int uidCallCount;
    public static int cachedUid;
    private static int flowCounterA;
    private static int flowCounterB = 1;
    private VoidCallback downstream;
    private DeviceDeregistrationHandler owner;

    public ErrorForwarder(VoidCallback callback, DeviceDeregistrationHandler handler) {
        this.downstream = callback;
        this.owner = handler;
    }

    // Refreshes the cached uid only once every 7772658 calls
    public static int sampleUid() {
        // Call 0 and calls 7772658, 15545316 and so on read Process.myUid; all other calls return
        // cachedUid.
        int count = uidCallCount;
        int remainder = count % 7772658;
        uidCallCount = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public void accept(Object t) {
        int counter = flowCounterB;
        // Equals counter + 31, so from flowCounterB 1 it gives 32, which is even.
        int next = -2 - ~((counter ^ 0x20) + ((counter & 0x20) << 1));
        flowCounterA = next % 128;
        int parity = next % 2;
        emitError((Throwable) t);
        if (parity != 0) {
            throw null;
        }
    }

    public final void emitError(Throwable t) {
        int counter = flowCounterB;
        int overlap = counter & 0x33;
        // Equals counter + 51. emitError reads flowCounterB, not the flowCounterA just stored by
        // accept, so from 1 it gives 52.
        int next = ((counter ^ 0x33 | overlap) << 1) - ((counter | 0x33) & ~overlap);
        flowCounterA = next % 128;
        int parity = next % 2;
        VoidCallback downstream = this.downstream;
        if (parity != 0) {
            downstream.onError(DeviceDeregistrationHandler.getErrorMapper(this.owner).toSdkError(t));
            throw null;
        }
        // On the even path, toSdkError's result reaches onError exactly once.
        downstream.onError(DeviceDeregistrationHandler.getErrorMapper(this.owner).toSdkError(t));
    }
}
