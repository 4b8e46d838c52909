package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Error built from an ErrorContext2 (the enrollment request errors that ErrorMapper15 maps): the
 * builder's details, description and cause, as the other SDK errors take them from their builders.
 */
public final class ErrorContextBuilder extends SdkException {

    public ErrorContextBuilder(ErrorContext2 context) {
        super(context.getErrorType(), context.getDescription(), context.getCause());
    }

    public enum ErrorType implements ErrorType2 {
        UNKNOWN,
        UNAUTHORIZED,
        FORBIDDEN,
        IO,
        SDK_IO,
        DECODE
    }
}
