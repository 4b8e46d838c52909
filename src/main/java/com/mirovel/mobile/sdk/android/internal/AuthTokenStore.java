package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

/**
 * Holds the profile-scoped access token of the last scoped token request: TokenRequestGateway
 * hands each response to onAuthEvent, the request interceptor (ClockSource5) puts getSession() in
 * its header, and the logout and deregistration flows read the token and profile before they
 * forget it with execute(). It lives in memory only.
 */
public final class AuthTokenStore {
    private TokenResponse2 token;

    public synchronized void onAuthEvent(TokenResponse2 response) {
        token = response;
    }

    /** The stored access token, or null when none is held. */
    public synchronized ByteArrayValue getSession() {
        return token == null ? null : token.getAccessToken();
    }

    /** The stored access token as text, or null when none is held. */
    public synchronized String getToken() {
        ByteArrayValue session = getSession();
        return session == null ? null : session.toString();
    }

    /** The profile the stored token was issued for, or null when none is held. */
    public synchronized ProfileId getProfileId() {
        return token == null || token.getProfileId() == null ? null : new ProfileId(token.getProfileId());
    }

    /** The same profile as getProfileId; a Maybe built on it is empty when no token is held. */
    public ProfileId load() {
        return getProfileId();
    }

    /** Whether the stored token belongs to the given profile. */
    public synchronized boolean check(ProfileId profile) {
        ProfileId owner = getProfileId();
        return owner != null && owner.equals(profile);
    }

    /** Forgets the stored token. */
    public synchronized void execute() {
        token = null;
    }
}
