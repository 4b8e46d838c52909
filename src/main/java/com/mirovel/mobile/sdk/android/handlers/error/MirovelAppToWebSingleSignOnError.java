package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.internal.SsoErrorBuilder;

/**
 * An app-to-web single sign-on error, as AppToWebSsoCallback receives it: c is its type. The first
 * commit holds its callers but not this class. x and s are its call counters. Its name table X and
 * the names that b and c decode from it are hidden and not part of this build, so both decoders
 * throw, naming the entry they were asked for.
 */
public final class MirovelAppToWebSingleSignOnError extends SdkException {
    public static short[] X;
    public static int x;
    public static int s;

    public final a_2 c;

    public MirovelAppToWebSingleSignOnError(a_2 type, ErrorDetails errorDetails, String message, Throwable cause) {
        super(errorDetails, message, cause);
        this.c = type;
    }

    /** The error that SsoErrorBuilder describes: its type, details, message and cause. */
    public MirovelAppToWebSingleSignOnError(SsoErrorBuilder builder) {
        this(builder.getErrorHandler(), builder.getErrorType(), builder.getDescription(), builder.getCause());
    }

    public static void b(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("MirovelAppToWebSingleSignOnError.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void c(short first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("MirovelAppToWebSingleSignOnError.c: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
