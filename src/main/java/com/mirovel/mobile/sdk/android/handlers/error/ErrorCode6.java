package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode6 implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    ACTION_CANCELED,
    CONFIGURATION_ERROR,
    CUSTOM_REGISTRATION_FAILURE,
    GENERAL_ERROR,
    INVALID_IDENTITY_PROVIDER,
    INVALID_STATE;

    // The SDK's numeric code of this type, which the app reports to the Dart side, is hidden and not
    // part of this build, so c stays 0.
    public int c;

    public int c() {
        return c;
    }
}
