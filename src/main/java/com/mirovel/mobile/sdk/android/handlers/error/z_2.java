package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * The type of an SDK error: c is its code, which the app reports to the Dart side. The first commit
 * holds its callers but not this class. Its name table E1 and the names that a and b decode from it
 * are hidden and not part of this build, so both decoders throw, naming the entry they were asked
 * for.
 */
public final class z_2 {
    public static short[] E1;

    public final int c;

    public z_2(int code) {
        this.c = code;
    }

    public int c() {
        return c;
    }

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("z_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("z_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
