/*
 * Holds the MirovelSdk for login and rejects a null SDK at construction.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class LoginSdkHolder {
    public final MirovelSdk mirovelSdk;

    public LoginSdkHolder(MirovelSdk mirovelSdk) {
        Preconditions.checkParameterNotNull(mirovelSdk, "mirovelSDK");
        this.mirovelSdk = mirovelSdk;
    }


}
