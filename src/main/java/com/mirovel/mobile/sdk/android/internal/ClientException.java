package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Error of a mobile authentication request that ErrorHolder3 builds: the builder's details,
 * description and cause, and the type that the error mappers turn into an SDK error code.
 */
public final class ClientException extends SdkException {
    private final ClientExceptionType type;

    public ClientException(ErrorHolder3 holder) {
        super(holder.getErrorType(), holder.getDescription(), holder.getCause());
        this.type = holder.getRequest();
    }

    public ClientExceptionType getType() {
        return type;
    }

    public enum ClientExceptionType implements ErrorType2 {
        NETWORK_CONNECTIVITY_PROBLEM,
        SERVER_NOT_REACHABLE,
        USER_DISENROLLED,
        USER_DISENROLLED_ON_SERVER,
        MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND,
        GENERAL_ERROR,
        UNEXPECTED_RESPONSE,
        INVALID_RESPONSE,
        DEVICE_DEREGISTERED
    }
}
