package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;
import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;

/**
 * Maps a Throwable of the authenticator registration and biometric flows to the
 * SystemErrorHandler that their callbacks (TwoEntityCallback, AuthFlow2.Callback2) receive: one that
 * already is such an error passes through, any other becomes a GENERAL_ERROR carrying it as its
 * cause. ErrorTranslator is the deregistration counterpart, which maps to DeregistrationException.
 */
public final class SystemErrorMapper implements TypedErrorHandler<SystemErrorHandler> {

    public SystemErrorHandler mapError(Throwable error) {
        if (error instanceof SystemErrorHandler) {
            return (SystemErrorHandler) error;
        }
        return new ErrorBuilder2(ErrorListener.GENERAL_ERROR).withCause(error).build();
    }
}
