package com.mirovel.mobile.sdk.android.internal;

/**
 * A mobile authentication enrollment failure and its type; ThrowableErrorMapper2 maps each type to its
 * ErrorCode.
 */
public final class EnrollmentException extends RuntimeException {
    private final AuthFailureType type;

    public EnrollmentException(AuthFailureType type) {
        this.type = type;
    }

    public AuthFailureType failureType() {
        return type;
    }

    public enum AuthFailureType {
        ENROLLMENT_NOT_AVAILABLE,
        MOBILE_AUTHENTICATION_NOT_ENROLLED,
        USER_ALREADY_ENROLLED,
        USER_NOT_AUTHENTICATED,
        NETWORK_CONNECTIVITY_PROBLEM,
        SERVER_NOT_REACHABLE,
        DEVICE_DEREGISTERED,
        GENERAL_ERROR,
        UNSPECIFIED_ERROR
    }
}
