package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * The error of denying a push authentication request, as DenyPushErrorBuilder builds it and
 * PushDenyCallback receives it. The first commit holds its callers but not this class. Its name
 * table nameTable and the names that decodeFieldName and decodeName decode from it are hidden and
 * not part of this build, so both decoders throw, naming the entry they were asked for.
 */
public final class MirovelDenyMobileAuthWithPushRequestError extends SdkException {
    public static short[] nameTable;

    public MirovelDenyMobileAuthWithPushRequestError(ErrorDetails errorDetails, String message, Throwable cause) {
        super(errorDetails, message, cause);
    }

    public static void decodeFieldName(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("MirovelDenyMobileAuthWithPushRequestError.decodeFieldName: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void decodeName(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("MirovelDenyMobileAuthWithPushRequestError.decodeName: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
