// Stand-in for androidx.profileinstaller's DiagnosticsCallback under a renamed name.
package profile;

import java.io.Serializable;

public interface InstallerCallback {
    void onResultReceived(int code, Serializable data);

    void onProfileCompressed();
}
