package auth;

/** An authenticator of a user profile, as the SDK shows it to the app. */
public interface BiometricCredential {
    String getId();

    String getName();

    Completable getType();

    boolean isPreferred();

    boolean isRegistered();
}
