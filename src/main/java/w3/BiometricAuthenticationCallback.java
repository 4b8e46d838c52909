package w3;

/** The outcome of a biometric prompt. */
public interface BiometricAuthenticationCallback {
    void denyAuthenticationRequest();

    void fallbackToPin();

    void onBiometricAuthenticationError(int errorCode);

    void userAuthenticatedSuccessfully();
}
