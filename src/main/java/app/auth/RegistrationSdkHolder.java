/*
 * Holds the MirovelSdk for registration and rejects a null SDK at construction.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class RegistrationSdkHolder {
    public final MirovelSdk mirovelSdk;

    public RegistrationSdkHolder(MirovelSdk mirovelSdk) {
        Preconditions.checkParameterNotNull(mirovelSdk, "mirovelSDK");
        this.mirovelSdk = mirovelSdk;
    }


}
