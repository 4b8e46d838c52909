package app.pin.auth;

/** The app's PIN prompt, closed by the SDK when the request ends. */
public interface PinAuthenticationHandler {
    void closePinAuthentication();
}
