package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * A logout error, as VoidCallback receives it: c is its type. The first commit holds its callers
 * but not this class. Its name table s and the names that a and b decode from it are hidden and
 * not part of this build, so both decoders throw, naming the entry they were asked for.
 */
public final class i_2 extends SdkException {
    public static short[] s;

    public final h_2 c;

    public i_2(h_2 type, ErrorDetails errorDetails, String message, Throwable cause) {
        super(errorDetails, message, cause);
        this.c = type;
    }

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("i_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(byte first, short second, byte third, Object[] out) {
        throw new IllegalStateException("i_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
