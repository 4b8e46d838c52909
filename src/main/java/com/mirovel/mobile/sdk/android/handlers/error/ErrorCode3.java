package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode3 implements ErrorType2 {
    CONFIGURATION_ERROR,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    NETWORK_CONNECTIVITY_PROBLEM,
    SERVER_NOT_REACHABLE
}
