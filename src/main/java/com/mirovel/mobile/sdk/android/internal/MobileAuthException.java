package com.mirovel.mobile.sdk.android.internal;

/**
 * A mobile authentication failure already sorted into one category; ThrowableErrorMapper3 maps each
 * category to its ErrorHandler code.
 */
public final class MobileAuthException extends RuntimeException {
    private final ErrorCategory category;

    public MobileAuthException(ErrorCategory category) {
        this.category = category;
    }

    public ErrorCategory getCategory() {
        return category;
    }

    public enum ErrorCategory {
        DEVICE_DEREGISTERED,
        MOBILE_AUTHENTICATION_NOT_ENROLLED,
        NETWORK_CONNECTIVITY_PROBLEM,
        SERVER_NOT_REACHABLE,
        MOBILE_AUTHENTICATION_DISENROLLED,
        GENERAL_ERROR
    }
}
