package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorType implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_DATETIME,
    LOCAL_DEREGISTRATION,
    NETWORK_CONNECTIVITY_PROBLEM,
    OUTDATED_APP,
    OUTDATED_OS,
    SERVER_NOT_REACHABLE,
    USER_DEREGISTERED
}
