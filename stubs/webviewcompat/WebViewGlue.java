// Stand-in for androidx.webkit's glue to the WebView APK under a renamed name: converter.value is
// the APK's WebkitToCompatConverterBoundaryInterface, or null when no WebView APK provides one.
package webviewcompat;

import scrambler.IntScrambler;

public final class WebViewGlue {
    public static final IntScrambler converter = new IntScrambler(null, 0);

    private WebViewGlue() {
    }
}
