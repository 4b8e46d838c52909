// Stand-in for a shrunk library helper under a renamed name: appends two strings and returns the text.
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
