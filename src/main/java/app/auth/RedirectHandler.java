/*
 * Pairs the SDK instance with a UriFacade, null-checking both when built and keeping them in final
 * public fields.
 */
package app.auth;

import app.flutter.MirovelSdk;
import uri.UriFacade;
import util.Preconditions;

public final class RedirectHandler {
    public final MirovelSdk sdk;
    public final UriFacade uriFacade;

    public RedirectHandler(MirovelSdk mirovelSDK, UriFacade uriFacade) {
        Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
        Preconditions.checkNotNullParameter(uriFacade, "uriFacade");
        this.sdk = mirovelSDK;
        this.uriFacade = uriFacade;
    }
}
