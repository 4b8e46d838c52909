/*
 * Consumes a TokenResponse from an RxJava stream and forwards its refresh token, together with the
 * owner, handler, entity and callback, to BiometricAuthHandler.callLifecycle. The guard and
 * stepIndex counters change by fixed steps written as bit arithmetic, and nextStartTime caches the
 * process start time across calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import v3.Reporter;

import io.reactivex.rxjava3.functions.Consumer;

final class EventConsumer<T> implements Consumer {

    private static int guard = 1;
    public static int startTime;
    public static int callCount;
    private static int stepIndex;

    private BiometricAuthHandler owner;
    private Reporter authHandler;
    private ProfileId entity;
    private AuthFlow2.Callback2 callback;

    public EventConsumer(BiometricAuthHandler owner, Reporter authHandler, ProfileId entity, AuthFlow2.Callback2 callback) {
        this.owner = owner;
        this.authHandler = authHandler;
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        // The bit steps amount to an addition: index ^ 0x1d | index & 0x1d is index | 0x1d, and
        // combining it with the masked bits this way yields index + 29, so stepIndex 0 gives guard
        // 29.
        int index = stepIndex;
        int masked = index & 0x1d;
        int combined = -(-(index ^ 0x1d | masked));
        int next = (masked ^ combined) + ((combined & masked) << 1);
        guard = next % 128;
        int parity = next % 2;
        // The cast throws ClassCastException if the stream emits anything other than a
        // TokenResponse.
        this.dispatchEvent((TokenResponse) value);
        if (parity == 0) {
            throw null;
        }
    }

    public final void dispatchEvent(TokenResponse response) {
        int index = stepIndex;
        // index ^ 0x35 plus twice index & 0x35 equals index + 53, so 0 gives 53.
        int next = (index & ~0x35 | ~index & 0x35) + ((index & 0x35) << 1);
        guard = next % 128;
        if (next % 2 == 0) {
            // The argument order is owner, refresh token, handler, entity, callback.
            Object[] args = {this.owner, response.getRefreshToken(), this.authHandler, this.entity, this.callback};
            int key = TickSource.sample();
            BiometricAuthHandler.callLifecycle(ErrorMapperProvider.getThreadPriority(), ResultCallable3.nextCachedValue(),
                    args, key, -1853685747, 1853685751, SnapshotProvider.readUptimeMillis());
            throw null;
        }
        Object[] args = {this.owner, response.getRefreshToken(), this.authHandler, this.entity, this.callback};
        int key = TickSource.sample();
        BiometricAuthHandler.callLifecycle(ErrorMapperProvider.getThreadPriority(), ResultCallable3.nextCachedValue(),
                args, key, -1853685747, 1853685751, SnapshotProvider.readUptimeMillis());
        int after = stepIndex;
        int masked = after & 0x33;
        // This reduces to after + 51, because after ^ 0x33 plus twice after & 0x33 is the sum.
        int result = ((after | 0x33) & ~masked) - ~(masked << 1) - 1;
        guard = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
    }

    // Refreshes the cached value only once every 6042775 calls.
    public static int nextStartTime() {
        int count = callCount;
        int remainder = count % 6042775;
        callCount = count + 1;
        return remainder != 0 ? startTime : (startTime = (int) android.os.Process.getStartElapsedRealtime());
    }
}
