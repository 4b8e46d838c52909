// Stands in for Kotlin's kotlin.text.Charsets under its shrunk name: b is UTF-8.
package q5;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class c_2 {
    public static final Charset b = Charsets.UTF_8;

    private c_2() {
    }
}
