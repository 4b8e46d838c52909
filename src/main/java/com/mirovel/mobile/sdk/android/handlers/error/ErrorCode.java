package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    ENROLLMENT_NOT_AVAILABLE,
    GENERAL_ERROR,
    INVALID_REQUEST,
    MOBILE_AUTHENTICATION_NOT_ENROLLED,
    MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND,
    NETWORK_CONNECTIVITY_PROBLEM,
    SERVER_NOT_REACHABLE,
    STATELESS_SESSION,
    USER_ALREADY_ENROLLED,
    USER_DEREGISTERED,
    USER_DISENROLLED,
    USER_NOT_AUTHENTICATED
}
