package com.mirovel.mobile.sdk.android.handlers.error;

/**
 * An OTP error, as t3.m_2 receives it: c is its type. The first commit holds its callers but not
 * this class. Its name table s, the seed x and the names that a and b decode are hidden and not
 * part of this build, so both decoders throw, naming the entry they were asked for.
 */
public final class A_2 extends SdkException {
    public static short[] s;
    public static int x;

    public final z_2 c;

    public A_2(z_2 type, ErrorDetails errorDetails, String message, Throwable cause) {
        super(errorDetails, message, cause);
        this.c = type;
    }

    public static void a(byte first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("A_2.a: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }

    public static void b(short first, byte second, byte third, Object[] out) {
        throw new IllegalStateException("A_2.b: hidden name (" + first + ", " + second + ", " + third + ") is not part of this build");
    }
}
