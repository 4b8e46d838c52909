// Stand-in for the WebView support library's boundary interface to the WebView APK's settings.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setAlgorithmicDarkeningAllowed(boolean allow);
}
