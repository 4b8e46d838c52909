package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * The type of a logout error (i_2): c is its code, which the app reports to the Dart side. The
 * first commit holds its callers but not this class. Its name table G1 and the names that a and b
 * decode from it are hidden and not part of this build, so both decoders throw, naming the entry
 * they were asked for.
 */
public final class h_2 {
    public static short[] G1;

    public final int c;

    public h_2(int code) {
        this.c = code;
    }

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("h_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(short first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("h_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
