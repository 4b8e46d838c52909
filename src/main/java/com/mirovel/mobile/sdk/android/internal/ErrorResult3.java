/*
 * Declares the read side of a failure result: a description, error details, the cause and a typed
 * failure value R. E refers back to the implementing type.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

public interface ErrorResult3<T extends SdkException, R extends ErrorType2, E extends ErrorResult3<T, R, E>> {

    String getDescription();

    ErrorDetails getErrorType();

    Throwable getCause();

    R getFailure();
}
