package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.I_2;
import com.mirovel.mobile.sdk.android.handlers.error.z_2;

/**
 * Maps a Throwable of the PIN flow (Component) to the PIN validation error (I_2) that
 * ErrorOnlyCallbackE receives: one that already is such an error passes through, any other is
 * wrapped as its cause. The type's numeric code is hidden and not part of this build, so the
 * wrapper's type code is 0, as with the other error types.
 */
public final class ErrorMapper9 implements TypedErrorHandler<I_2> {

    public I_2 buildErrorResult(Throwable error) {
        if (error instanceof I_2) {
            return (I_2) error;
        }
        return new I_2(new z_2(0), new DecoderHelper(), error.getMessage(), error);
    }
}
