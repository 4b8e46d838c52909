package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * The SDK error that ExceptionMapper maps a profile-list failure to, built by ErrorDetails and
 * received by SetErrorCallbackB. The first commit holds its callers but not this class. Its name
 * table and the names that decodeText and decodeIdentifier decode from it are hidden and not part
 * of this build, so both decoders throw, naming the entry they were asked for.
 */
public final class AuthRequestError extends SdkException {
    public static short[] keyTable;
    public static int keyMask;

    public AuthRequestError(ErrorDetails errorDetails, String message, Throwable cause) {
        super(errorDetails, message, cause);
    }

    public static void decodeText(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("AuthRequestError.decodeText: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void decodeIdentifier(byte first, byte second, short third, Object[] out) {
        throw new IllegalStateException("AuthRequestError.decodeIdentifier: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
