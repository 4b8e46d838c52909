package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.x_2;
import com.mirovel.mobile.sdk.android.handlers.error.y_2;

/**
 * Maps a Throwable of the session fetch to the enrollment error (y_2) that ErrorOnlyCallbackB
 * receives: one that already is such an error passes through, any other is wrapped as its cause.
 * The type's numeric code is hidden and not part of this build, so the wrapper's type code is 0,
 * as with the other error types.
 */
public final class ErrorMapper5 implements TypedErrorHandler<y_2> {

    public y_2 mapException(Throwable error) {
        if (error instanceof y_2) {
            return (y_2) error;
        }
        return new y_2(new x_2(0), new DecoderHelper(), error.getMessage(), error);
    }
}
