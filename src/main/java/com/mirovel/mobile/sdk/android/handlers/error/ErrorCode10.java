package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode10 implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    LOCAL_LOGOUT,
    USER_DEREGISTERED
}
