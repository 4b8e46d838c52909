package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of the mobile authentication operations; ErrorBuilder5 carries one as the failure of
 * the HandlerException it builds.
 */
public enum ErrorHandler implements ErrorType2 {
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    MOBILE_AUTHENTICATION_DISENROLLED,
    MOBILE_AUTHENTICATION_NOT_ENROLLED,
    NETWORK_CONNECTIVITY_PROBLEM,
    NOT_HANDLEABLE,
    SERVER_NOT_REACHABLE
}
