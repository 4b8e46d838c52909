package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the profile-scoped token request (OAuthTokenApi.requestProfileScopedToken): the
 * access token, in the hex form that TokenResponse uses for its tokens, and the profile it was
 * issued for. TokenRequestGateway hands it to AuthTokenStore.
 */
public final class TokenResponse2 {
    @SerializedName("access_token")
    private final HexByteString accessToken;

    @SerializedName("profile_id")
    private final String profileId;

    public TokenResponse2(HexByteString accessToken, String profileId) {
        this.accessToken = accessToken;
        this.profileId = profileId;
    }

    public HexByteString getAccessToken() {
        return accessToken;
    }

    public String getProfileId() {
        return profileId;
    }
}
