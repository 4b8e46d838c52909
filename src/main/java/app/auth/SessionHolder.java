package app.auth;

import app.flutter.MirovelSdk;

/** Holds the SDK handle for the user's session. */
public final class SessionHolder {
    public final MirovelSdk sdk;

    public SessionHolder(MirovelSdk mirovelSDK) {
        this.sdk = mirovelSDK;
    }
}
