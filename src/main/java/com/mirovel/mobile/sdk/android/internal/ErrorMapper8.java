package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2;

/**
 * Maps a Throwable of the authenticator flows (PIN, fingerprint, transaction confirmation) to the
 * DelegateProvider that their callbacks receive: one that already is such an error passes through,
 * any other becomes a GENERAL_ERROR carrying it as its cause. The flows call it as map, convert
 * and mapError.
 */
public final class ErrorMapper8 implements TypedErrorHandler<DelegateProvider> {

    public DelegateProvider map(Throwable error) {
        if (error instanceof DelegateProvider) {
            return (DelegateProvider) error;
        }
        return new ErrorInfo2(ErrorCode2.GENERAL_ERROR).withCause(error).createHandler();
    }

    public DelegateProvider convert(Throwable error) {
        return map(error);
    }

    public DelegateProvider mapError(Throwable error) {
        return map(error);
    }
}
