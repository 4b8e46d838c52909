package app.auth;

/** The plug-in's name for the BiometricPromptComponents it builds. */
public interface SdkBridge {
}
