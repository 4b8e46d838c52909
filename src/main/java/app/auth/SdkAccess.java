package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class SdkAccess {
    public final MirovelSdk sdk;

    /**
     * The SDK must be non-null and stays fixed for the object's lifetime.
     */
    public SdkAccess(MirovelSdk mirovelSDK) {
        Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
        this.sdk = mirovelSDK;
    }

    /** The plug-in's form: the index tells its two instances apart and is not kept. */
    public SdkAccess(MirovelSdk mirovelSDK, int index) {
        this(mirovelSDK);
    }
}
