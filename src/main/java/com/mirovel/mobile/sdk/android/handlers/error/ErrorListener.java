package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorListener implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    ACTION_CANCELED,
    AUTHENTICATOR_NOT_REGISTERED,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_AUTHENTICATOR,
    USER_DEREGISTERED;

    // The SDK's numeric code of this type, which the app reports to the Dart side, the seed K1, the
    // name table J1 and the names that a and b decode from it are hidden and not part of this build:
    // both decoders throw, naming the entry they were asked for. The app reads c only after
    // ReflectionCache.resolve, which throws first.
    public static short[] J1;
    public static int K1;

    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorListener.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorListener.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
