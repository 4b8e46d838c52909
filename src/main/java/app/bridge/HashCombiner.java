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

    /** builder followed by the four parts in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /** The three parts in order. */
    public static String join(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** One step of a generated hashCode: (hash + value's hash) * multiplier. */
    public static int combine(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** The same step for a boolean field. */
    public static int combine(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** The same step for a long field. */
    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
