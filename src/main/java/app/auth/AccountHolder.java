package app.auth;

import app.pin.auth.AuthenticationListener;

/** Holds the app's authentication listener for the user's account. */
public final class AccountHolder {
    public final AuthenticationListener listener;

    public AccountHolder(AuthenticationListener listener) {
        this.listener = listener;
    }
}
