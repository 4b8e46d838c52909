/*
 * Wraps one non-null SDK instance, checked once in the constructor and never reassigned.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class SdkGateway {
    public final MirovelSdk sdk;

    public SdkGateway(MirovelSdk mirovelSDK) {
        Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
        this.sdk = mirovelSDK;
    }
}
