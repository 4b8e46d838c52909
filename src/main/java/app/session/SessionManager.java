package app.session;

import com.mirovel.mobile.sdk.android.internal.u131u27b;

/**
 * The SDK client that the app reaches through MirovelSdk: its core, and the token cache and session
 * store that ClientInitializer installs on it.
 */
public final class SessionManager {
    /**
     * The name table that decodeIdentifier reads. Its entries are hidden data that the first commit
     * does not hold, so it stays null.
     */
    public static short[] decodeTable;

    public u131u27b client;
    public TokenCache tokenCache;
    public SessionStore session;

    public SessionManager(u131u27b client) {
        this.client = client;
    }

    /** The core, which holds the registered profiles. */
    public final u131u27b h() {
        return client;
    }

    public final SessionStore getSessionStore() {
        return session;
    }

    /** A hidden name; the table it is decoded from is not part of this build. */
    public static void decodeString(byte seed, byte key, byte mask, Object[] out) {
        throw new IllegalStateException("name table entry " + seed + "/" + key + " is not available");
    }

    /** A hidden class or method name; the table it is decoded from is not part of this build. */
    public static void decodeIdentifier(byte seed, short key, short mask, Object[] out) {
        throw new IllegalStateException("name table entry " + seed + "/" + key + " is not available");
    }
}
