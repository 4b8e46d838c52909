package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode5 implements ErrorType2 {
    CONFIGURATION_ERROR,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_DATETIME,
    NETWORK_CONNECTIVITY_PROBLEM,
    NOT_STATELESS_SESSION,
    OUTDATED_APP,
    OUTDATED_OS,
    SERVER_NOT_REACHABLE,
    USER_NOT_AUTHENTICATED;

    // The SDK's numeric code of this type, which the app reports to the Dart side, the seed D1, the
    // name table E1 and the names that a and b decode from it are hidden and not part of this build:
    // both decoders throw, naming the entry they were asked for. The app reads c only after
    // ReflectionCache.resolve, which throws first.
    public static short[] E1;
    public static int D1;

    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorCode5.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorCode5.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
