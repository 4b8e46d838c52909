package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Error of the app status check that ErrorBuilder8 builds: the builder's details, description and
 * cause, and the status type that the error mappers turn into an SDK error code.
 */
public final class AppStatusException extends SdkException {
    private final AppStatusType statusType;

    public AppStatusException(ErrorBuilder8 builder) {
        super(builder.getErrorType(), builder.getDescription(), builder.getCause());
        this.statusType = builder.getCallback();
    }

    public AppStatusType getStatusType() {
        return statusType;
    }

    public enum AppStatusType implements ErrorType2 {
        DEVICE_DEREGISTERED,
        NETWORK_CONNECTIVITY_PROBLEM,
        OUTDATED_APP,
        OUTDATED_OS,
        INVALID_DATETIME,
        SERVER_NOT_REACHABLE,
        GENERAL_ERROR
    }
}
