package app.biometric;

/** The app's access to the system's biometric prompt, which the biometric holders keep. */
public final class BiometricPromptFacade {
}
