package app.auth;

/** The plug-in's name for the BiometricAuthComponents it builds. */
public interface SdkCoordinator {
}
