package app.auth;

/** The plug-in's name for the GetUserProfileUseCase it builds. */
public interface BiometricState {
}
