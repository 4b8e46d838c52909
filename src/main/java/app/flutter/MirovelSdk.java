package app.flutter;

import app.session.SessionManager;
import com.mirovel.mobile.sdk.android.internal.u131u27b;

/**
 * The app's handle on the mobile authentication SDK, which every use case and holder of app.auth
 * keeps. All handles share the one SDK client.
 */
public class MirovelSdk {
    private static final SessionManager CLIENT = new SessionManager(new u131u27b());

    public static SessionManager getClient() {
        return CLIENT;
    }

    public SessionManager getSessionManager() {
        return CLIENT;
    }
}
