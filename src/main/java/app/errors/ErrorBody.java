package app.errors;

import app.flutter.ErrorCode;

import okhttp3.Response;

/**
 * An error that the app reports to the Dart side: a code and a message. Its callers throw it, or
 * hand it to a failed result through one of the conversions below.
 */
public final class ErrorBody extends RuntimeException {
    public final String code;

    public ErrorBody(String code, String message) {
        super(message);
        this.code = code;
    }

    public ErrorBody(int code, String message) {
        this(String.valueOf(code), message);
    }

    public ErrorBody(ErrorCode code) {
        this(code.name(), code.name());
    }

    /** A failed HTTP response, reported as a generic error that names the response. */
    public ErrorBody(Response response) {
        this(ErrorCode.GENERIC_ERROR.name(), response.toString());
    }

    public ErrorBody toJson() {
        return this;
    }

    public ErrorBody toError() {
        return this;
    }

    public ErrorBody toException() {
        return this;
    }

    public ErrorBody toThrowable() {
        return this;
    }

    public ErrorBody build() {
        return this;
    }
}
