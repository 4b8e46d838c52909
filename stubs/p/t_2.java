// Stands in for androidx.biometric's BiometricManager under its shrunk name (androidx is not served
// here): a is canAuthenticate(authenticators), handed on to the platform's BiometricManager.
package p;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public class t_2 {
    /** BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE. */
    private static final int NO_HARDWARE = 12;

    private final BiometricManager platform;

    public t_2(Context context) {
        platform = context.getSystemService(BiometricManager.class);
    }

    /** BiometricManager.canAuthenticate(int): 0 (BIOMETRIC_SUCCESS) when the authenticators can be used. */
    public int a(int authenticators) {
        return platform == null ? NO_HARDWARE : platform.canAuthenticate(authenticators);
    }
}
