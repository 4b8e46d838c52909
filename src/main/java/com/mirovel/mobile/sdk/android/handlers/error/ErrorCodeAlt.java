package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCodeAlt implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    ACTION_CANCELED,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND,
    NETWORK_CONNECTIVITY_PROBLEM,
    NOT_HANDLEABLE,
    SERVER_NOT_REACHABLE,
    USER_DEREGISTERED,
    USER_DISENROLLED,
    USER_NOT_AUTHENTICATED
}
