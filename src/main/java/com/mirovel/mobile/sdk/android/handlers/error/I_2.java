package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * A PIN validation error, as ErrorOnlyCallbackE receives it: c() is its type, whose code the app
 * reports to the Dart side. The first commit holds its callers but not this class.
 */
public final class I_2 extends SdkException {
    private final z_2 type;

    public I_2(z_2 type, ErrorDetails errorDetails, String message, Throwable cause) {
        super(errorDetails, message, cause);
        this.type = type;
    }

    public z_2 c() {
        return type;
    }
}
