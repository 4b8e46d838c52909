// Stand-in for androidx.profileinstaller's ProfileInstaller: it would copy the baseline profile
// that the app ships (assets/dexopt/baseline.prof) to ART. This machine has no ART, so it reads
// that asset and tells the diagnostics callback RESULT_BASELINE_PROFILE_NOT_FOUND (6, with the
// exception) when there is none, else RESULT_UNSUPPORTED_ART_VERSION (3).
package androidx.profileinstaller;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import profile.InstallerCallback;

public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    public static void writeProfile(Context context, Executor executor, InstallerCallback diagnostics) {
        try (InputStream profile = context.getAssets().open("dexopt/baseline.prof")) {
            executor.execute(() -> diagnostics.onResultReceived(3, null));
        } catch (IOException e) {
            executor.execute(() -> diagnostics.onResultReceived(6, e));
        }
    }
}
