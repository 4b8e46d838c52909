package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ResponseHandler implements ErrorType2 {
    APP_INTEGRITY_FAILURE,
    CONFIGURATION_ERROR,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    DEVICE_REGISTRATION_ERROR,
    GENERAL_ERROR,
    INVALID_DATETIME,
    NETWORK_CONNECTIVITY_PROBLEM,
    OUTDATED_APP,
    OUTDATED_OS,
    SERVER_NOT_REACHABLE;

    // The SDK's numeric code of this type, which the app reports to the Dart side, the name table E1
    // and the names that a and b decode from it are hidden and not part of this build: both decoders
    // throw, naming the entry they were asked for. The app reads c only after
    // ReflectionCache.resolve, which throws first.
    public static short[] E1;

    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("ResponseHandler.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, byte second, short third, Object[] out) {
        throw new IllegalStateException("ResponseHandler.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
