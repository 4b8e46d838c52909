package auth;

import android.net.Uri;

/** The result of a single sign-on: the address to open and the token it carries. */
public interface SignOnResult {
    Uri getRedirectUrl();

    String getToken();
}
