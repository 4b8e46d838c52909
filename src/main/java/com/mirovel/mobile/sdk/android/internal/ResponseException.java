package com.mirovel.mobile.sdk.android.internal;

/**
 * A failed request as ErrorMapper12 sorts it: the kind it maps the server's answer or the I/O
 * failure to, and that failure as the cause.
 */
public final class ResponseException extends Exception {
    private final ErrorKind errorKind;

    public ResponseException(ErrorKind errorKind, Throwable cause) {
        super(cause);
        this.errorKind = errorKind;
    }

    public ErrorKind getErrorKind() {
        return errorKind;
    }

    public enum ErrorKind {
        UNKNOWN,
        INVALID_CREDENTIALS,
        ACCESS_DENIED,
        SESSION_EXPIRED,
        RATE_LIMITED,
        DECODED_IO_ERROR,
        SDK_IO_ERROR,
        IO_ERROR
    }
}
