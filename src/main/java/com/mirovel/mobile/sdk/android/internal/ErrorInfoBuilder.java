package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler;

/**
 * Builder of the action errors (StartTimeSeedHandler) that AuthRequestHandler3 and EventRouter
 * raise: an ActionErrorCode, a message and the error details, which start empty.
 */
public final class ErrorInfoBuilder implements ErrorResult3 {
    private final ActionErrorCode failure;
    private final ErrorDetails errorDetails = new DecoderHelper();
    private String message;
    private Throwable cause;

    public ErrorInfoBuilder(ActionErrorCode failure) {
        this.failure = failure;
    }

    @Override
    public String getDescription() {
        return message;
    }

    @Override
    public ErrorDetails getErrorType() {
        return errorDetails;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public ErrorType2 getFailure() {
        return failure;
    }

    public ErrorInfoBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public ErrorInfoBuilder withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    public StartTimeSeedHandler build() {
        try {
            return new StartTimeSeedHandler(this);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
