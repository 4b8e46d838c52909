package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * The type of an app-to-web single sign-on error (MirovelAppToWebSingleSignOnError): c is its code,
 * which the app reports to the Dart side. The first commit holds its callers but not this class;
 * its constants are the names that SsoErrorMapper, UrlHandler and SingleSignOnRequester build
 * errors of. Its name table C1 and the names that a and b decode from it are hidden and not part
 * of this build, so both decoders throw, naming the entry they were asked for.
 */
public enum a_2 implements ErrorType2 {
    CONFIGURATION_ERROR,
    DATA_STORAGE_NOT_AVAILABLE,
    DEVICE_DEREGISTERED,
    GENERAL_ERROR,
    INVALID_REQUEST,
    NETWORK_CONNECTIVITY_PROBLEM,
    SERVER_NOT_REACHABLE,
    SINGLE_SIGN_ON_DISABLED,
    USER_NOT_AUTHENTICATED;

    public static short[] C1;

    // The SDK's numeric code of this type is hidden and not part of this build, so c stays 0.
    public int c;

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("a_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("a_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
