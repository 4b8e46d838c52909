package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.ErrorBuilder6;

/**
 * Error built from an ErrorBuilder6 (the custom registration and app-to-web errors): the builder's
 * details, description and cause, as AuthenticationException takes them from an ErrorBuilder.
 */
public final class ReflectiveProvider extends SdkException {
    private final ErrorCode6 type;

    public ReflectiveProvider(ErrorBuilder6 errorBuilder) {
        super(errorBuilder.getErrorType(), errorBuilder.getDescription(), errorBuilder.getCause());
        this.type = errorBuilder.getListener();
    }

    /** The builder's error code type. */
    public final ErrorCode6 c() {
        return type;
    }
}
