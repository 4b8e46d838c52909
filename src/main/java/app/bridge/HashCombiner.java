package app.bridge;

/** Hashing and string building that the compiler moved out of its callers. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** prefix followed by value. */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }
}
