package app.auth;

import app.flutter.MirovelSdk;

/** Holds the SDK handle for the SDK's state. */
public final class SdkState {
    public final MirovelSdk sdk;

    public SdkState(MirovelSdk mirovelSDK) {
        this.sdk = mirovelSDK;
    }
}
