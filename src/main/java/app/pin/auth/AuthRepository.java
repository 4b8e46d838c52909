package app.pin.auth;

/** The app's side of a fingerprint request: the SDK closes it with finish() or reset(). */
public interface AuthRepository {
    void finish();

    void reset();
}
