package auth;

/** The kind of an authenticator. */
public enum Completable {
    PIN,
    BIOMETRIC,
    CUSTOM
}
