package w3;

import android.net.Uri;

/** The app's answer to a browser registration: the redirect it received, or a refusal. */
public interface c_2 {
    void handleRegistrationCallback(Uri uri);

    void denyRegistration();
}
