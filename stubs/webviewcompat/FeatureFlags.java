// Stand-in for androidx.webkit's feature checks under a renamed name: a feature is supported when
// the WebView APK (WebViewGlue.converter) offers the boundary interfaces; none does on this machine.
package webviewcompat;

public final class FeatureFlags {
    public static final FeatureFlags settingsFeature = new FeatureFlags();

    public boolean isSupported() {
        return WebViewGlue.converter.value != null;
    }
}
