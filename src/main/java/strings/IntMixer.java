package strings;

/** String building that the compiler moved out of its callers. */
public final class IntMixer {
    private IntMixer() {
    }

    /** prefix followed by value: withValue(7, "unknown version: ") gives "unknown version: 7". */
    public static String withValue(int value, String prefix) {
        return prefix + value;
    }
}
