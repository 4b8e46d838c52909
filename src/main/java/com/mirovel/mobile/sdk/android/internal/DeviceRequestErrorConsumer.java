/*
 * Maps an RxJava error through the device handler's configuration and hands the result to a
 * CallbackWithError. Both accept and handleError advance the static seed and counter around that
 * call, and nextRuntimeCeil caches the process start uptime between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import callback.CallbackWithError;

import io.reactivex.rxjava3.functions.Consumer;

final class DeviceRequestErrorConsumer<T> implements Consumer {
    public static int runtimeCeil;
    private static int seed;
    public static int callCount;
    private static int counter = 1;
    private CallbackWithError errorListener;
    private DeviceRequestHandler handler;

    public DeviceRequestErrorConsumer(final CallbackWithError errorListener,
                         final DeviceRequestHandler handler) {
        this.errorListener = errorListener;
        this.handler = handler;
    }

    // Refreshes the cached process start time every 8263664 calls
    public static int nextRuntimeCeil() {
        int calls = callCount;
        int remainder = calls % 8263664;
        callCount = calls + 1;
        // callCount starts at 0, so call 0 reads the start uptime, cast to int.
        if (remainder != 0) {
            return runtimeCeil;
        }
        return runtimeCeil = (int) android.os.Process.getStartUptimeMillis();
    }

    @Override
    public void accept(Object throwable) {
        int current = seed;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is seed + 37: seed 0 gives next 37,
        // counter 37 and odd parity.
        int next = (current ^ 0x25) + ((current & 0x25) << 1);
        counter = next % 128;
        int parity = next % 2;
        handleError((Throwable) throwable);
        if (parity == 0) {
            throw null;
        }
        int latest = counter;
        // Twice the OR minus the XOR equals the sum, so seed becomes counter + 23 wrapped at 128:
        // counter 37 gives 60.
        seed = (((latest | 0x17) << 1) - (latest ^ 0x17)) % 128;
    }

    public final void handleError(final Throwable throwable) {
        int current = seed;
        // The same sum form adds 67: seed 60 gives 127, which is odd, so the else branch reports
        // the error.
        int next = (current ^ 0x43) + ((current & 0x43) << 1);
        counter = next % 128;
        int parity = next % 2;
        CallbackWithError listener = errorListener;
        if (parity == 0) {
            listener.onError(DeviceRequestHandler.getConfiguration(handler).mapError(throwable));
            int trap = 68 / 0;
        } else {
            listener.onError(DeviceRequestHandler.getConfiguration(handler).mapError(throwable));
        }
        int latest = counter;
        seed = M_2.v((latest | 0x2e) << 1, latest ^ 0x2e, -1, 128);
    }
}
