package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * An enrollment error, as ErrorOnlyCallbackB receives it: c is its type. The first commit holds its
 * callers but not this class. Its name table s and the names that a and b decode from it are hidden
 * and not part of this build, so both decoders throw, naming the entry they were asked for.
 */
public final class y_2 extends SdkException {
    public static short[] s;

    public final x_2 c;

    public y_2(x_2 type, ErrorDetails errorDetails, String message, Throwable cause) {
        super(errorDetails, message, cause);
        this.c = type;
    }

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("y_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(short first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("y_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
