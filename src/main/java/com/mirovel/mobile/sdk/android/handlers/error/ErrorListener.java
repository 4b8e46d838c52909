package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorListener implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    ACTION_CANCELED,
    AUTHENTICATOR_NOT_REGISTERED,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_AUTHENTICATOR,
    USER_DEREGISTERED
}
