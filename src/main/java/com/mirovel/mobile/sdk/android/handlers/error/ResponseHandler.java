package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ResponseHandler implements ErrorType2 {
    APP_INTEGRITY_FAILURE,
    CONFIGURATION_ERROR,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    DEVICE_REGISTRATION_ERROR,
    GENERAL_ERROR,
    INVALID_DATETIME,
    NETWORK_CONNECTIVITY_PROBLEM,
    OUTDATED_APP,
    OUTDATED_OS,
    SERVER_NOT_REACHABLE
}
