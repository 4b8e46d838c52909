/*
 * Holds a non-null SDK instance in a final field, rejecting null at construction.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class SdkHolder2 {
    public final MirovelSdk sdk;

    public SdkHolder2(MirovelSdk mirovelSDK, int variant) {
        // Both cases run the same check and assignment, so the variant is ignored.
        switch (variant) {
            case 1:
                Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
                this.sdk = mirovelSDK;
                return;
            default:
                Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
                this.sdk = mirovelSDK;
                return;
        }
    }
}
