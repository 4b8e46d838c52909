package app.auth;

import app.flutter.MirovelSdk;

/** Holds the SDK handle for the device's registration. */
public final class DeviceHolder {
    public final MirovelSdk sdk;

    public DeviceHolder(MirovelSdk mirovelSDK) {
        this.sdk = mirovelSDK;
    }
}
