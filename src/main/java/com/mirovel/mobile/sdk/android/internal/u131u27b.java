package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;
import callback.SetCallback;
import callback.TwoEntityCallback;

import java.util.Collections;
import java.util.Set;

/**
 * Plain stand-in for the SDK's client core, which the app's session manager, session store and
 * token cache are built on. The first commit holds its callers but not this class, and the
 * registration and authentication services behind it are not part of this build: no profile is
 * ever registered here, so the profile set stays empty, each look-up finds nothing, and an
 * authentication can't be started.
 */
public final class u131u27b {
    /** The registered user profiles. */
    public Set<ProfileId> g() {
        return Collections.emptySet();
    }

    /** The authenticators registered for a profile (SessionStore.collectSetForEntity). */
    public Set ι(ProfileId profile) {
        return Collections.emptySet();
    }

    /** The profile of the current session (SessionStore.currentEntity); none without a session. */
    public ProfileId І() {
        return null;
    }

    /** All registered authenticators (SessionStore.loadAllRecords). */
    public Set ȷ() {
        return Collections.emptySet();
    }

    /** The authenticators that a profile can authenticate with (SessionStore.loadSetForEntity). */
    public Set<BiometricCredential> Ι(ProfileId profile) {
        return Collections.emptySet();
    }

    /** The registered device authenticators (SessionStore.loadRecords). */
    public Set ɹ() {
        return Collections.emptySet();
    }

    /**
     * Starts the client; callback receives the user profiles removed on the way, none here as no
     * profile is registered.
     */
    public void ı(SetCallback callback) {
        callback.onSuccess(Collections.emptySet());
    }

    /** Authenticates a profile with its preferred authenticator. */
    public void authenticate(ProfileId profile, TwoEntityCallback callback) {
        throw new IllegalStateException("the authentication service is not part of this build");
    }

    /** Authenticates a profile with the given authenticator. */
    public void authenticateWith(ProfileId profile, BiometricCredential authenticator, TwoEntityCallback callback) {
        throw new IllegalStateException("the authentication service is not part of this build");
    }
}
