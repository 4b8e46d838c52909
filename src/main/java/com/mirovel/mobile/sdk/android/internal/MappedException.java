package com.mirovel.mobile.sdk.android.internal;

/**
 * A failed server call as HttpErrorMapper classifies it: the kind of error and the throwable that
 * caused it. AuthFlowController retries a call that failed with OTP_ERROR.
 */
public final class MappedException extends Exception {
    private final ErrorType errorType;

    public MappedException(ErrorType errorType, Throwable cause) {
        super(cause);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public enum ErrorType {
        GENERAL_ERROR,
        FIRST_BAD_REQUEST_ERROR,
        SECOND_BAD_REQUEST_ERROR,
        THIRD_BAD_REQUEST_ERROR,
        FORBIDDEN_ERROR,
        CONFLICT_ERROR,
        DECODED_IO_ERROR,
        SDK_IO_ERROR,
        IO_ERROR,
        OTP_ERROR
    }
}
