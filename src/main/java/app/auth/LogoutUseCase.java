package app.auth;

import app.flutter.MirovelSdk;

/** Holds the SDK handle for logging the user out. */
public final class LogoutUseCase {
    public final MirovelSdk sdk;

    public LogoutUseCase(MirovelSdk mirovelSDK) {
        this.sdk = mirovelSDK;
    }
}
