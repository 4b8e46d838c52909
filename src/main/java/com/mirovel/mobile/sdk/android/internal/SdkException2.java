package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Client-side SDK error that ErrorHolder2 builds: the builder's details, description and cause,
 * and the error type that the error mappers turn into an SDK error code.
 */
public final class SdkException2 extends SdkException {
    private final ClientErrorType errorType;

    public SdkException2(ErrorHolder2 holder) {
        super(holder.getErrorType(), holder.getDescription(), holder.getCause());
        this.errorType = holder.getListener();
    }

    public ClientErrorType getErrorType() {
        return errorType;
    }

    public enum ClientErrorType implements ErrorType2 {
        CONFIGURATION_ERROR,
        INVALID_CONFIGURATION,
        DEVICE_DEREGISTERED,
        NETWORK_CONNECTIVITY_PROBLEM,
        SERVER_NOT_REACHABLE,
        USER_NOT_AUTHENTICATED,
        GENERAL_ERROR,
        UNEXPECTED_ERROR
    }
}
