package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCallback implements ErrorType2 {
    ACTION_CANCELED,
    AUTHENTICATOR_NOT_REGISTERED,
    AUTHENTICATOR_PIN_DEREGISTRATION_NOT_POSSIBLE,
    CUSTOM_AUTHENTICATION_DISABLED,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_AUTHENTICATOR,
    NETWORK_CONNECTIVITY_PROBLEM,
    SERVER_NOT_REACHABLE,
    USER_DEREGISTERED,
    USER_NOT_AUTHENTICATED
}
