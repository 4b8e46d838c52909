package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.ErrorBuilder6;

/**
 * Error built from an ErrorBuilder6 (the custom registration and app-to-web errors): the builder's
 * details, description and cause, as AuthenticationException takes them from an ErrorBuilder.
 */
public final class ReflectiveProvider extends SdkException {

    public ReflectiveProvider(ErrorBuilder6 errorBuilder) {
        super(errorBuilder.getErrorType(), errorBuilder.getDescription(), errorBuilder.getCause());
    }
}
