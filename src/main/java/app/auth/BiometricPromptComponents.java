/*
 * Holds the biometric auth request handler and prompt facade as an SdkBridge, rejecting a null for
 * either at construction.
 */
package app.auth;

import app.pin.auth.AuthRepository;
import app.biometric.BiometricPromptFacade;
import util.Preconditions;

public final class BiometricPromptComponents implements SdkBridge {
    public final AuthRepository authRequestHandler;
    public final BiometricPromptFacade promptFacade;

    public BiometricPromptComponents(
        AuthRepository authRequestHandler,
        BiometricPromptFacade promptFacade
    ) {
        // The checks run before any assignment, so no instance is built with a null handler or
        // facade.
        Preconditions.checkParameterNotNull(authRequestHandler, "biometricAuthRequestHandler");
        Preconditions.checkParameterNotNull(promptFacade, "biometricPromptFacade");
        this.authRequestHandler = authRequestHandler;
        this.promptFacade = promptFacade;
    }


}
