package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * The type of an enrollment error (y_2): c is its code, which the app reports to the Dart side. The
 * first commit holds its callers but not this class. Its name table B1 and the names that a and b
 * decode from it are hidden and not part of this build, so both decoders throw, naming the entry
 * they were asked for.
 */
public final class x_2 {
    public static short[] B1;

    public final int c;

    public x_2(int code) {
        this.c = code;
    }

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("x_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, byte second, short third, Object[] out) {
        throw new IllegalStateException("x_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
