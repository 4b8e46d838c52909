// Stand-in for shrunk androidx.webkit pieces merged under one name: kind 4 is the WebSettings
// adapter over the APK's settings boundary interface; kind 16 holds the pattern that reserved
// "dt." attribute keys must match; kind 0 holds a value handed in (or none).
package scrambler;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import java.util.regex.Pattern;

public class IntScrambler {
    public final int kind;
    public final Object value;

    public IntScrambler(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public IntScrambler(int kind) {
        this(kind == 16 ? Pattern.compile("^dt\\.[a-z][a-z0-9_]*(\\.[a-z][a-z0-9_]*)*$") : null, kind);
    }

    /** Kind 4: passes the flag to the WebView's settings. */
    public void setFlag(boolean flag) {
        ((WebSettingsBoundaryInterface) value).setAlgorithmicDarkeningAllowed(flag);
    }
}
