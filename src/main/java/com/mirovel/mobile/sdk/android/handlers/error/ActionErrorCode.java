package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ActionErrorCode implements ErrorType2 {
    CONFIGURATION_ERROR,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    USER_DEREGISTERED;

    // The SDK's numeric code of this type, which the app reports to the Dart side, the seed E1, the
    // name table D1 and the names that a and b decode from it are hidden and not part of this build:
    // both decoders throw, naming the entry they were asked for. The app reads c only after
    // ReflectionCache.resolve, which throws first.
    public static short[] D1;
    public static int E1;

    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("ActionErrorCode.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, byte second, short third, Object[] out) {
        throw new IllegalStateException("ActionErrorCode.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
