package com.mirovel.mobile.sdk.android.internal;

import app.pin.auth.AuthRepository;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Consumer;
import v3.ResponseSink;

final class BiometricErrorConsumer<T> implements Consumer {
    private BiometricAuthHandler outer;
    private ResponseSink delegate;
    private AuthFlow2.Callback2 handler;
    private static int flowState;
    private static int flowSeed = 1;
    public static int callCount;
    public static int cachedFreeMemory;

    public BiometricErrorConsumer(BiometricAuthHandler biometricAuthHandler, ResponseSink sink, AuthFlow2.Callback2 callback) {
        outer = biometricAuthHandler;
        delegate = sink;
        handler = callback;
    }

    public static int getFreeMemory() {
        int i = callCount;
        int remainder = i % 6170412;
        BiometricErrorConsumer.callCount = i + 1;
        if (remainder != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public void accept(Object o) {
        int i = flowSeed;
        int i1 = ((i ^ 85) | (i & 85)) << 1;
        int i2 = -((~i & 85) | (i & ~85));
        int i3 = (i1 & i2) + (i2 | i1);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        handleError((Throwable) o);
        if (i4 != 0) {
            int i5 = 2 / 0;
        }
        int i5 = flowSeed;
        int i6 = i5 ^ 65;
        int i7 = -(-((i5 & 65) << 1));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        flowState = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 61 / 0;
        }
    }

    public final void handleError(Throwable th) {
        SdkException2 sdkException2;
        SdkException2.ClientErrorType clientErrorType;
        int i = flowSeed;
        int i1 = i & 117;
        int i2 = ((i ^ 117) | i1) << 1;
        int i3 = -(~i1 & (i | 117));
        int i4 = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
        flowState = i4;
        if (th instanceof SdkException2) {
            int i5 = i4 & 97;
            int i6 = -(-((i4 ^ 97) | i5));
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            int i8 = i7 % 128;
            flowSeed = i8;
            if (i7 % 2 == 0) {
                sdkException2 = (SdkException2) th;
                throw null;
            }
            sdkException2 = (SdkException2) th;
            int i9 = i8 & 91;
            flowState = (i9 + ((i8 ^ 91) | i9)) % 128;
        } else {
            int i5 = i & 117;
            int i6 = (i ^ 117) | i5;
            flowState = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
            sdkException2 = null;
        }
        if (sdkException2 != null) {
            int i5 = flowState;
            int i6 = i5 & 59;
            int i7 = ((i5 | 59) & ~i6) - ~-(-(i6 << 1)) - 1;
            flowSeed = i7 % 128;
            if (i7 % 2 == 0) {
                sdkException2.getErrorType();
                throw null;
            }
            clientErrorType = sdkException2.getErrorType();
            int i8 = flowSeed;
            flowState = M_2.f(((i8 ^ 105) | (i8 & 105)) << 1, ~-((~i8 & 105) | (i8 & ~105)), 1, 128);
        } else {
            int i5 = flowSeed;
            flowState = M_2.u(i5 ^ 66, (i5 & 66) << 1, -1, 128);
            clientErrorType = null;
        }
        if (clientErrorType == SdkException2.ClientErrorType.USER_NOT_AUTHENTICATED) {
            flowState = (-2 - ~(flowSeed + 68)) % 128;
            Object[] objArr = {outer, delegate, handler};
            int priority = ErrorMapperProvider.getThreadPriority();
            BiometricAuthHandler.dispatch(TickSource.nextId(), KeyManagerLoader.getThreadId(), objArr, priority, -1440814936, 1440814941, ProviderRegistrationMapper.sample());
            flowState = (-2 - ~(flowSeed + 48)) % 128;
        } else {
            ((AuthRepository) delegate).finish();
            Object[] objArr = {outer};
            int processId = TickSource.getProcessId();
            handler.onError(((SystemErrorMapper) BiometricAuthHandler.dispatch(ProviderRegistrationMapper.sample(), KeyManagerLoader.getThreadId(), objArr, processId, 702381360, -702381348, ElapsedTimeCallable2.readElapsedRealtime())).mapError(th));
            int i5 = flowState;
            int i6 = i5 & 81;
            int i7 = ((i5 ^ 81) | i6) << 1;
            int i8 = -((i5 | 81) & ~i6);
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            flowSeed = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
        }
    }
}
