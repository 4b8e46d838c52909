/*
 * Turns a Throwable from the chain built in SessionFetcher.fetch into the caller's error callback.
 * accept casts the item and passes it to handleError, which maps it through the fetcher's
 * ErrorMapper5 and hands the result to the listener's onError. The listener and fetcher are fixed
 * at construction, and the static int fields are rewritten around each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import callback.ErrorOnlyCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorHandler<T> implements Consumer {
    /**
     * Static mixing state shared by every instance and rewritten on each accept and handleError
     * call.
     */
    private static int flags;
    public static int cachedStartTime;
    public static int cachedStartTime2;
    private static int flags2 = 1;
    private ErrorOnlyCallbackB listener;
    private SessionFetcher outer;

    public ErrorHandler(ErrorOnlyCallbackB listener, SessionFetcher fetcher) {
        this.listener = listener;
        this.outer = fetcher;
    }

    /**
     * Reads the process start time only when the call counter is a multiple of 5284841, and
     * returns the cached value otherwise. For example, call 1 (counter 0) reads it, calls 2
     * through 5284841 reuse it, and call 5284842 reads it again.
     */
    public static int getStartElapsedRealtime() {
        int rem = cachedStartTime % 5284841;
        cachedStartTime += 1;
        if (rem != 0) {
            return cachedStartTime2;
        }
        return (cachedStartTime2 = (int) android.os.Process.getStartElapsedRealtime());
    }

    @Override
    public void accept(Object obj) {
        int tmp = flags + 68;
        flags2 = (~tmp + (tmp << 1)) % 128;
        // The item must be a Throwable; any other type fails here with ClassCastException.
        handleError((Throwable) obj);
        int current = flags2;
        flags = ((current & 0x11) + (current | 0x11)) % 128;
    }

    public final void handleError(Throwable error) {
        int mix = flags;
        int low = mix & 0x3d;
        flags2 = M_2.f((mix | 0x3d) & ~low, ~(low << 1), 1, 128);
        // The mapper is fetched through the static accessor on every call rather than held here,
        // so it always matches the fetcher passed to the constructor.
        listener.onError(SessionFetcher.getDeviceRegistrar(outer).mapException(error));
        int tmp = flags;
        int both = tmp & 0x57;
        int either = tmp | 0x57;
        flags2 = ((both ^ either) + ((either & both) << 1)) % 128;
    }
}
