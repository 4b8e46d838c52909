package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ActionErrorCode implements ErrorType2 {
    CONFIGURATION_ERROR,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    USER_DEREGISTERED
}
