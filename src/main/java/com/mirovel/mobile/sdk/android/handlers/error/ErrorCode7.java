package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorCode7 implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    AUTHENTICATOR_ALREADY_REGISTERED,
    AUTHENTICATOR_NOT_REGISTERED,
    AUTHENTICATOR_NOT_SUPPORTED,
    CONFIGURATION_ERROR,
    CUSTOM_AUTHENTICATION_DISABLED,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_AUTHENTICATOR,
    INVALID_DATETIME,
    NETWORK_CONNECTIVITY_PROBLEM,
    OUTDATED_APP,
    OUTDATED_OS,
    SERVER_NOT_REACHABLE,
    USER_DEREGISTERED,
    USER_NOT_AUTHENTICATED;

    // The SDK's numeric code of this type, which the app reports to the Dart side, the seed L1, the
    // name table M1 and the names that a and b decode from it are hidden and not part of this build:
    // both decoders throw, naming the entry they were asked for. The app reads c only after
    // ReflectionCache.resolve, which throws first.
    public static short[] M1;
    public static int L1;

    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorCode7.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, byte second, short third, Object[] out) {
        throw new IllegalStateException("ErrorCode7.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
