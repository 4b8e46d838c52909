package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Consumer;

final class PushDenyErrorConsumer<T> implements Consumer {
    public static int cachedValue;
    private static int secondaryState;
    public static int callCount;
    private static int primaryState = 1;
    private callback.PushDenyCallback pushDenyCallback;
    private TokenRequestHandler tokenRequestHandler;

    public PushDenyErrorConsumer(callback.PushDenyCallback pushDenyCallback, TokenRequestHandler tokenRequestHandler) {
        this.pushDenyCallback = pushDenyCallback;
        this.tokenRequestHandler = tokenRequestHandler;
    }

    // Refreshes the cached value only once every 6691420 calls.
    public static int getUptime() {
        int count = callCount;
        int remainder = count % 6691420;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = (int) SystemClock.uptimeMillis();
    }

    @Override
    public void accept(Object object) {
        int state = secondaryState;
        int next = (state ^ 0x5e) + ((state & 0x5e) << 1) - 1;
        primaryState = next % 128;
        int parity = next % 2;
        handleError((Throwable) object);
        if (parity == 0) {
            throw null;
        }
    }

    public final void handleError(Throwable throwable) {
        int state = primaryState;
        int next = (state ^ 0x6b) + ((state & 0x6b) << 1);
        secondaryState = next % 128;
        int parity = next % 2;
        callback.PushDenyCallback callback = pushDenyCallback;
        if (parity == 0) {
            Object[] args = {tokenRequestHandler};
            int errorId = PreferencesErrorMapper.nextId();
            int cpuTime = ChannelProvider.elapsedCpuTime();
            callback.onError(((MirovelDenyMobileAuthWithPushRequestErrorMapper) TokenRequestHandler.dispatch(-759778919, 759778919, errorId, args, ProviderBundle.nextFreeMemory(), cpuTime, StartTimeCallable.getStartTime())).mapError(throwable));
            return;
        }
        Object[] args = {tokenRequestHandler};
        int errorId = PreferencesErrorMapper.nextId();
        int cpuTime = ChannelProvider.elapsedCpuTime();
        callback.onError(((MirovelDenyMobileAuthWithPushRequestErrorMapper) TokenRequestHandler.dispatch(-759778919, 759778919, errorId, args, ProviderBundle.nextFreeMemory(), cpuTime, StartTimeCallable.getStartTime())).mapError(throwable));
        throw null;
    }
}
