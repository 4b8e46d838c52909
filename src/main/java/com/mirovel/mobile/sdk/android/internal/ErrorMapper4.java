package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler;

/**
 * Maps a Throwable of the authentication and registration events to the action error
 * (StartTimeSeedHandler) that EntityErrorCallback receives: one that already is such an error
 * passes through, any other becomes a GENERAL_ERROR carrying it as its cause. AuthRequestHandler3
 * calls it as wrap, EventRouter as map.
 */
public final class ErrorMapper4 implements TypedErrorHandler<StartTimeSeedHandler> {

    public StartTimeSeedHandler map(Throwable error) {
        if (error instanceof StartTimeSeedHandler) {
            return (StartTimeSeedHandler) error;
        }
        return new ErrorInfoBuilder(ActionErrorCode.GENERAL_ERROR).withCause(error).build();
    }

    public StartTimeSeedHandler wrap(Throwable error) {
        return map(error);
    }
}
