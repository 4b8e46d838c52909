package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * Error codes of one SDK operation; the builders carry one as the failure of the error they make.
 */
public enum ErrorType implements ErrorType2 {
    ACTION_ALREADY_IN_PROGRESS,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_DATETIME,
    LOCAL_DEREGISTRATION,
    NETWORK_CONNECTIVITY_PROBLEM,
    OUTDATED_APP,
    OUTDATED_OS,
    SERVER_NOT_REACHABLE,
    USER_DEREGISTERED;

    // The SDK's numeric code of this type, which the app reports to the Dart side, the name table y1
    // and the names that a and b decode from it are hidden and not part of this build: both decoders
    // throw, naming the entry they were asked for. The app reads c only after ReflectionCache.resolve,
    // which throws first.
    public static short[] y1;

    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("ErrorType.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, byte second, short third, Object[] out) {
        throw new IllegalStateException("ErrorType.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
