package app.auth;

import app.flutter.MirovelSdk;

/** Holds the SDK handle for the user's authenticators. */
public final class AuthenticatorRegistry {
    public final MirovelSdk sdk;

    public AuthenticatorRegistry(MirovelSdk mirovelSDK) {
        this.sdk = mirovelSDK;
    }
}
