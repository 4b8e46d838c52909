package misc;

/** String building that the compiler moved out of its callers. */
public final class IntMixer {
    private IntMixer() {
    }

    /** prefix followed by value. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
