package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode4 implements ErrorType2 {
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    PIN_BLACKLISTED,
    PIN_CONTAINS_INVALID_CHARACTERS,
    PIN_IS_A_SEQUENCE,
    PIN_USES_SIMILAR_DIGITS,
    WRONG_PIN_LENGTH
}
