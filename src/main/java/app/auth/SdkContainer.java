package app.auth;

import app.flutter.MirovelSdk;

/** Holds the SDK handle for the app's SDK container. */
public final class SdkContainer {
    public final MirovelSdk sdk;

    public SdkContainer(MirovelSdk mirovelSDK) {
        this.sdk = mirovelSDK;
    }
}
