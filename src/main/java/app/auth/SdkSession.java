package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class SdkSession {
    public final MirovelSdk sdk;

    /**
     * The SDK must be non-null and stays fixed for the object's lifetime.
     */
    public SdkSession(MirovelSdk mirovelSDK) {
        Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
        this.sdk = mirovelSDK;
    }

    /** The plug-in's form: the state and index tell its two instances apart and are not kept. */
    public SdkSession(MirovelSdk mirovelSDK, BiometricState state, int index) {
        this(mirovelSDK);
    }
}
