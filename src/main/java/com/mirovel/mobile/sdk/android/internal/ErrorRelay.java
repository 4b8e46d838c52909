/*
 * Consumer used as an error handler: each Throwable it accepts is converted by the owning
 * AuthenticatedRequestHandler's ThrowableErrorMapper3 and delivered to downstream.onError. stateX
 * and counterA are static counters rewritten around that call; getTotalMemory is a separate cached
 * runtime reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import callback.ErrorOnlyCallbackF;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorRelay<T> implements Consumer {
    private static int counterA;
    public static int callCount;
    public static int cachedTotalMemory;
    private static int stateX = 1;
    private ErrorOnlyCallbackF downstream;
    private AuthenticatedRequestHandler owner;

    public ErrorRelay(ErrorOnlyCallbackF downstream, AuthenticatedRequestHandler owner) {
        this.downstream = downstream;
        this.owner = owner;
    }

    /** Returns the runtime's total memory, refreshed once every 7264973 calls. */
    public static int getTotalMemory() {
        // The first call sees count 0 and reads the runtime; the int cast keeps only the low 32
        // bits of the long byte count.
        int count = callCount;
        int remainder = count % 7264973;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @Override
    public void accept(Object value) {
        int state = stateX;
        // flipped is state ^ 0x5b and carry its shared bits doubled; since 2(a | b) - (a ^ b)
        // equals a + b, counterA becomes (stateX + 91) % 128.
        int flipped = state & ~0x5b | ~state & 0x5b;
        int carry = (state & 0x5b) << 1;
        ErrorRelay.counterA = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        // A value that is not a Throwable fails at the cast before downstream is called.
        reportError((Throwable) value);
        int counter = ErrorRelay.counterA;
        // The same identity with 0x41 sets stateX to (counterA + 65) % 128.
        int common = counter & 0x41;
        int differing = (counter | 0x41) & ~common;
        int doubled = -(-(common << 1));
        stateX = (((differing | doubled) << 1) - (differing ^ doubled)) % 128;
    }

    public final void reportError(Throwable e) {
        int counter = ErrorRelay.counterA;
        int common = counter & 3;
        // ((c | 3) & ~(c & 3)) + ((c & 3) << 1) equals c + 3.
        stateX = (((counter | 3) & ~common) + (common << 1)) % 128;
        // The mapper is fetched through getErrorMapper on each call, so every error uses the
        // owner's current errorMapper.
        downstream.onError(AuthenticatedRequestHandler.getErrorMapper(owner).toError(e));
        int state = stateX;
        ErrorRelay.counterA = M_2.f((state | 0x30) << 1, state ^ 0x30, 1, 128);
    }
}
