package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode5 implements ErrorType2 {
    CONFIGURATION_ERROR,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_DATETIME,
    NETWORK_CONNECTIVITY_PROBLEM,
    NOT_STATELESS_SESSION,
    OUTDATED_APP,
    OUTDATED_OS,
    SERVER_NOT_REACHABLE,
    USER_NOT_AUTHENTICATED
}
