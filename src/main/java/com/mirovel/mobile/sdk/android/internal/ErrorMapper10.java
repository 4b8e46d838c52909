package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode6;
import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;

/**
 * Maps a Throwable of the custom and browser registration flows to the ReflectiveProvider that
 * their callbacks receive: one that already is such an error passes through, any other becomes a
 * GENERAL_ERROR carrying it as its cause. The flows call it as mapError, toSdkError,
 * toMirovelError and map.
 */
public final class ErrorMapper10 implements TypedErrorHandler<ReflectiveProvider> {

    public ReflectiveProvider mapError(Throwable error) {
        if (error instanceof ReflectiveProvider) {
            return (ReflectiveProvider) error;
        }
        return new ErrorBuilder6(ErrorCode6.GENERAL_ERROR).withError(error).build();
    }

    public ReflectiveProvider toSdkError(Throwable error) {
        return mapError(error);
    }

    public ReflectiveProvider toMirovelError(Throwable error) {
        return mapError(error);
    }

    public ReflectiveProvider map(Throwable error) {
        return mapError(error);
    }
}
