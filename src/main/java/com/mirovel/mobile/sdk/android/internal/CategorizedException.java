package com.mirovel.mobile.sdk.android.internal;

/**
 * A failure already sorted into one category; SdkErrorMapper maps each category to its ErrorCode3.
 */
public final class CategorizedException extends RuntimeException {
    private final ExceptionType type;

    public CategorizedException(ExceptionType type) {
        this.type = type;
    }

    public ExceptionType exceptionType() {
        return type;
    }

    public enum ExceptionType {
        CONFIGURATION,
        DEREGISTERED,
        NETWORK,
        SERVER,
        GENERAL
    }
}
