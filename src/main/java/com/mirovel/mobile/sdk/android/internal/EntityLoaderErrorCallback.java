package com.mirovel.mobile.sdk.android.internal;

import callback.SetCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class EntityLoaderErrorCallback<T> implements Consumer {

    public static int callCount;
    public static int cachedFreeMemory;
    private static int stateA;
    private static int stateB = 1;
    private SetCallback callback;
    private EntityLoader owner;

    public EntityLoaderErrorCallback(SetCallback setCallback, EntityLoader owner) {
        this.callback = setCallback;
        this.owner = owner;
    }

    public static int getFreeMemory() {
        int calls = callCount;
        int remainder = calls % 7263590;
        callCount = calls + 1;
        if (remainder != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public void accept(Object obj) {
        int i = stateB;
        int i1 = i & 0x69;
        int i2 = (i ^ 0x69 | i1) << 1;
        int i3 = -((i | 0x69) & ~i1);
        stateA = ((i2 & i3) + (i3 | i2)) % 128;
        reportError((Throwable) obj);
        int i4 = stateB;
        int i5 = i4 & ~0xb | ~i4 & 0xb;
        int i6 = -(-((i4 & 0xb) << 1));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateA = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }

    public final void reportError(Throwable th) {
        int i = stateB;
        int i1 = i & 0x47;
        int i2 = -(-(i ^ 0x47 | i1));
        stateA = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        SetCallback setCallback = this.callback;
        Object[] objArr = {this.owner};
        int providerKey = SdkResultProvider.getUptimeMillis();
        int first = DependencyFactory.currentPriority();
        int second = DependencyFactory.currentPriority();
        setCallback.onError(((ErrorMapper3) EntityLoader.dispatch(SessionFactory7.getProcessId(), 931582407, providerKey, objArr, second, -931582407, first)).toError(th));
        int i3 = stateA;
        int i4 = i3 & 1;
        stateB = (i4 + (i3 ^ 1 | i4)) % 128;
    }
}
