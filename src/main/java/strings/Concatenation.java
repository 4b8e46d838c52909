package strings;

/** String building that the compiler moved out of its callers. */
public final class Concatenation {
    private Concatenation() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
