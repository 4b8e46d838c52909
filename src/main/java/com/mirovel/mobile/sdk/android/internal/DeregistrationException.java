package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Error of a deregistration request that ErrorBuilder7 builds (ErrorTranslator maps the request's
 * failure to it): the builder's details, description and cause, and the reason.
 */
public final class DeregistrationException extends SdkException {
    private final DeregistrationReason reason;

    public DeregistrationException(ErrorBuilder7 builder) {
        super(builder.getErrorType(), builder.getDescription(), builder.getCause());
        this.reason = builder.getSource();
    }

    public DeregistrationReason getReason() {
        return reason;
    }

    public enum DeregistrationReason implements ErrorType2 {
        DEVICE_DEREGISTERED,
        USER_NOT_AUTHENTICATED,
        NETWORK_CONNECTIVITY_PROBLEM,
        SERVER_NOT_REACHABLE,
        GENERAL_ERROR
    }
}
