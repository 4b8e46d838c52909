// Stand-in for Kotlin's CharSequence contains, split and trim under a renamed name.
package text;

import java.util.ArrayList;
import java.util.List;

public final class Strings {
    private Strings() {
    }

    public static boolean contains(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    /** The parts between any of delimiters, empty ones kept. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            for (char d : delimiters) {
                if (s.charAt(i) == d) {
                    parts.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }
}
