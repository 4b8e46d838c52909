package app.pin.auth;

/** The app's side of an authentication: the SDK tells it when the authentication failed. */
public interface AuthenticationListener {
    void notifyFailure();
}
