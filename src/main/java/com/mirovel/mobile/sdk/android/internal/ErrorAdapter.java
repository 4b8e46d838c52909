package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Error built from an ErrorInfo4 (the client errors that ErrorMapper13 maps and IdentityFlow
 * raises): the builder's details, description and cause, and its setting.
 */
public final class ErrorAdapter extends SdkException {
    private final ClientSettings setting;

    public ErrorAdapter(ErrorInfo4 errorInfo) {
        super(errorInfo.getErrorType(), errorInfo.getDescription(), errorInfo.getCause());
        this.setting = errorInfo.getSettings();
    }

    public ClientSettings getSetting() {
        return setting;
    }

    public enum ClientSettings implements ErrorType2 {
        GENERAL_ERROR,
        ACCESS_DENIED,
        BAD_REQUEST,
        INVALID_REQUEST,
        NOT_FOUND,
        REJECTED_REQUEST,
        CHECK_FAILED,
        RECOVERABLE,
        DECODING_ERROR,
        SDK_IO_ERROR,
        IO_ERROR
    }
}
