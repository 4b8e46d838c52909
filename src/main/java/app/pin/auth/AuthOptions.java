package app.pin.auth;

/** A request handler that the plug-in component receives; nothing is called on it here. */
public interface AuthOptions {
}
