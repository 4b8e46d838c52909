package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class ClientRequestErrorMapper<T, R> implements Function {
    public static int cachedPid;
    private static int flowStep = 1;
    private static int flowState;
    public static int pidCallCount;
    private SdkRequestClient client;

    public ClientRequestErrorMapper(SdkRequestClient client) {
        this.client = client;
    }

    // Returns the process id, refreshed once every 6951184 calls.
    public static int getPid() {
        int count = pidCallCount;
        int remainder = count % 6951184;
        pidCallCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object o) {
        int step = flowStep;
        int sum = ((step | 0x62) << 1) - (step ^ 0x62) - 1;
        flowState = sum % 128;
        int parity = sum % 2;
        SingleSource source = mapError((Throwable) o);
        if (parity != 0) {
            int trap = 86 / 0;
        }
        int step2 = flowStep;
        int next = ((step2 | 0x44) << 1) - (step2 ^ 0x44) - 1;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 68 / 0;
        }
        return source;
    }

    public final SingleSource mapError(Throwable e) {
        flowState = (flowStep + 3) % 128;
        Single error = Single.error(SdkRequestClient.getErrorMapper(client).mapThrowable(e));
        int next = flowStep + 109;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return error;
    }
}
