package androidx.datastore.preferences.protobuf;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The shrinker's outlined helpers: short code sequences that many classes shared were moved into
 * these static methods. The first commit holds their callers but not this class; each body is read
 * from the call sites (argument shapes, the comments beside them and what the result is used for).
 * The two name-table methods a and b fill their output from tables that are not part of this build
 * and so fail, naming the entry asked for.
 */
public final class M_2 {

    private M_2() {
    }

    /** Linear step of the flow selectors: {@code a * b + c}, wrapping. */
    public static int t(int a, int b, int c) {
        return a * b + c;
    }

    /** The selector value that the dispatchers switch on: {@code a * b + c * d + e}, wrapping. */
    public static int g(int a, int b, int c, int d, int e) {
        return a * b + c * d + e;
    }

    /** Flow counter step: {@code (a - c * b) % d}. */
    public static int f(int a, int b, int c, int d) {
        return (a - c * b) % d;
    }

    /** Flow counter step: {@code (a - b * c) % d}; with c = -1 it is (a + b) % d. */
    public static int u(int a, int b, int c, int d) {
        return (a - b * c) % d;
    }

    /** Flow counter step: {@code (a + b * c) % d}; with c = -1 it is (a - b) % d. */
    public static int v(int a, int b, int c, int d) {
        return (a + b * c) % d;
    }

    /** Multiply-accumulate of the long-hand multiplication: {@code a * b + c + d}. */
    public static long h(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    public static StringBuilder p(String start) {
        return new StringBuilder(start);
    }

    public static String o(StringBuilder builder, String tail) {
        builder.append(tail);
        return builder.toString();
    }

    public static StringBuilder q(String start, String middle, String end) {
        return new StringBuilder(start).append(middle).append(end);
    }

    public static void s(StringBuilder builder, String label, Object value) {
        builder.append(label);
        builder.append(value);
    }

    public static String k(Throwable error, StringBuilder builder) {
        builder.append(error.getMessage());
        return builder.toString();
    }

    /**
     * The subscribe failure path: a fatal error is rethrown, any other goes to the global error
     * handler, and the caller throws a NullPointerException carrying it as its cause.
     */
    public static NullPointerException j(Throwable fatalCheck, Throwable reported, String message, Throwable cause) {
        Exceptions.throwIfFatal(fatalCheck);
        RxJavaPlugins.onError(reported);
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }

    /** Copies the characters of an encoded table, read in the given charset, into {@code target}. */
    public static void r(String source, String charsetName, char[] target, int offset, int length) {
        try {
            char[] chars = new String(source.getBytes(charsetName), charsetName).toCharArray();
            System.arraycopy(chars, 0, target, offset, Math.min(length, chars.length));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charsetName, e);
        }
    }

    /** Name-table lookup; the table is not part of this build. */
    public static void a(int seed, int seedCopy, byte key, Object[] out) {
        throw new IllegalStateException("name table entry " + seed + "/" + key + " is not available");
    }

    /** Name-table lookup; the table is not part of this build. */
    public static void b(short seed, byte key, byte mask, Object[] out) {
        throw new IllegalStateException("name table entry " + seed + "/" + key + " is not available");
    }
}
