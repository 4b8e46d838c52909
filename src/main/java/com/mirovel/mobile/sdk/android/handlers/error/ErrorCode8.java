package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode8 implements ErrorType2 {
    ACTION_CANCELED,
    DEVICE_DEREGISTERED
}
