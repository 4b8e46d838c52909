package sso;

import android.net.Uri;

/**
 * A completed app-to-web single sign-on: the token and the URL to open with it.
 */
public final class SignOnResult {
    private final String token;
    private final Uri redirectUrl;

    public SignOnResult(String token, Uri redirectUrl) {
        this.token = token;
        this.redirectUrl = redirectUrl;
    }

    public String getToken() {
        return token;
    }

    public Uri getRedirectUrl() {
        return redirectUrl;
    }
}
