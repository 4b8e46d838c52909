package app.bridge2;

/** The kind of an authenticator as the Dart side names it, by its code on the channels. */
public enum BiometricAuthType {
    PIN(0),
    BIOMETRIC(1),
    CUSTOM(2);

    public final int code;

    BiometricAuthType(int code) {
        this.code = code;
    }
}
