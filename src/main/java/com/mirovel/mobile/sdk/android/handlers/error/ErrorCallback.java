package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCallback implements ErrorType2 {
    ACTION_CANCELED,
    AUTHENTICATOR_NOT_REGISTERED,
    AUTHENTICATOR_PIN_DEREGISTRATION_NOT_POSSIBLE,
    CUSTOM_AUTHENTICATION_DISABLED,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_AUTHENTICATOR,
    NETWORK_CONNECTIVITY_PROBLEM,
    SERVER_NOT_REACHABLE,
    USER_DEREGISTERED,
    USER_NOT_AUTHENTICATED;

    // The SDK's numeric code of this type, which the app reports to the Dart side, the seed G1, the
    // name table F1 and the names that a and b decode from it are hidden and not part of this build:
    // both decoders throw, naming the entry they were asked for. The app reads c only after
    // ReflectionCache.resolve, which throws first.
    public static short[] F1;
    public static int G1;

    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorCallback.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorCallback.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
