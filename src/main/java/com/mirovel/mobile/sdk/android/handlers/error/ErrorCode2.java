package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode2 implements ErrorType2 {
    ACTION_CANCELED,
    ALREADY_HANDLED,
    AUTHENTICATOR_DEREGISTERED,
    AUTHENTICATOR_NOT_REGISTERED,
    GENERAL_ERROR,
    NOT_HANDLEABLE,
    USER_DEREGISTERED
}
