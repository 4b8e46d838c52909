package strings;

/** String comparison that the compiler moved out of its callers. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean matches(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
