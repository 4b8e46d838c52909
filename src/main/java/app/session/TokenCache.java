package app.session;

import com.mirovel.mobile.sdk.android.internal.u131u27b;

/** The SDK client part that ClientInitializer installs into the session manager beside the session store. */
public final class TokenCache {
    public final u131u27b client;

    public TokenCache(u131u27b client) {
        this.client = client;
    }
}
