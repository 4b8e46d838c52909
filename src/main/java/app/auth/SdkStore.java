/*
 * Keeps one SDK instance in a final field and refuses null when constructed.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class SdkStore {
    public final MirovelSdk sdk;

    public SdkStore(MirovelSdk mirovelSDK) {
        Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
        this.sdk = mirovelSDK;
    }
}
