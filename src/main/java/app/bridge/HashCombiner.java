package app.bridge;

/** Hashing and string building that the compiler moved out of its callers. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** prefix followed by value. */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    /** builder followed by value and suffix. */
    public static String combine(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The three parts in order. */
    public static String join(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
