package app.bridge2;

import kotlin.jvm.functions.Function1;

/** The calls that the Dart side makes into the app, one channel each (see HostApiSetup). */
public interface HostApi {
    /** The profile with this id; a profile that isn't there is an error reply. */
    Object findUserProfile(String profileId);

    /**
     * Authenticates the profile with this id, with a stored authenticator of the given type where
     * there is one; the callback gets the Result2 of the authentication.
     */
    void fetchUserProfile(String profileId, BiometricAuthType biometricAuthType, Function1 callback);

    /**
     * Installs the SDK client's profile-removal callback, token cache and session store; the
     * callback gets the Result2 of a profile removal.
     */
    void initClient(Function1 callback);
}
