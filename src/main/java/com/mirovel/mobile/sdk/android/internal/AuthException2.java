package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Error built from an ErrorResult2 (the request errors that ExceptionMapper4 maps): the builder's
 * details, description and cause, and its failure type.
 */
public final class AuthException2 extends SdkException {
    private final AuthFailureType failureType;

    public AuthException2(ErrorResult2 result) {
        super(result.getErrorType(), result.getDescription(), result.getCause());
        this.failureType = result.getHolder();
    }

    public AuthFailureType getFailureType() {
        return failureType;
    }

    public enum AuthFailureType implements ErrorType2 {
        GENERAL,
        UNAUTHORIZED,
        FORBIDDEN,
        FORBIDDEN_ALTERNATE,
        CONFLICT,
        CLEANUP_REQUIRED,
        DECODING_ERROR,
        SDK_IO_ERROR,
        IO_ERROR
    }
}
