package app.auth;

import app.flutter.MirovelSdk;

/** Holds the SDK handle for the SDK's connection. */
public final class SdkConnector {
    public final MirovelSdk sdk;

    public SdkConnector(MirovelSdk mirovelSDK) {
        this.sdk = mirovelSDK;
    }
}
