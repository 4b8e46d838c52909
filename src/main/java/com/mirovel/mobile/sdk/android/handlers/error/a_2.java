package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * The type of an app-to-web single sign-on error (MirovelAppToWebSingleSignOnError): c is its code,
 * which the app reports to the Dart side. The first commit holds its callers but not this class.
 * Its name table C1 and the names that a and b decode from it are hidden and not part of this
 * build, so both decoders throw, naming the entry they were asked for.
 */
public final class a_2 {
    public static short[] C1;

    public final int c;

    public a_2(int code) {
        this.c = code;
    }

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("a_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("a_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
