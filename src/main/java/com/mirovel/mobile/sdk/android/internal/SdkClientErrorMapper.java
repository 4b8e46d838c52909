package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class SdkClientErrorMapper<T, R> implements Function {
    private static int flowState;
    public static int uidCallCount;
    public static int cachedUid;
    private static int flowStep = 1;
    private SdkRequestClient client;

    public SdkClientErrorMapper(SdkRequestClient client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) {
        int state = flowState;
        int common = state & 0x79;
        flowStep = (((state | 0x79) & ~common) + (common << 1)) % 128;
        SingleSource source = mapError((Throwable) o);
        int state2 = flowState;
        int diff = state2 & ~0x29 | ~state2 & 0x29;
        int carry = (state2 & 0x29) << 1;
        flowStep = ((diff ^ carry) + ((carry & diff) << 1)) % 128;
        return source;
    }

    public final SingleSource mapError(Throwable e) {
        int state = flowState;
        int diff = state & ~0x4f | ~state & 0x4f;
        int carry = (state & 0x4f) << 1;
        flowStep = (((diff | carry) << 1) - (carry ^ diff)) % 128;
        Single error = Single.error(SdkRequestClient.getErrorMapper(client).mapThrowable(e));
        int step = flowStep;
        int common = step & 0x33;
        int sum = ((step ^ 0x33 | common) << 1) - ((step | 0x33) & ~common);
        flowState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return error;
    }

    // Returns the process uid, refreshed once every 8431066 calls.
    public static int getUid() {
        int count = uidCallCount;
        int remainder = count % 8431066;
        uidCallCount = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }
}
