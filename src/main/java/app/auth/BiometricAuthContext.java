/*
 * Bundles the activity, biometric auth request handler and prompt facade, rejecting a null for any
 * of them at construction.
 */
package app.auth;

import android.app.Activity;

import app.pin.auth.AuthRepository;
import app.biometric.BiometricPromptFacade;
import util.Preconditions;

public final class BiometricAuthContext {
    public final Activity activity;
    public final AuthRepository authRequestHandler;
    public final BiometricPromptFacade promptFacade;

    public BiometricAuthContext(
        Activity activity,
        AuthRepository authRequestHandler,
        BiometricPromptFacade promptFacade
    ) {
        // The activity is checked first, so a null activity is reported even when the other
        // arguments are also null.
        Preconditions.checkParameterNotNull(activity, "activity");
        Preconditions.checkParameterNotNull(authRequestHandler, "biometricAuthRequestHandler");
        Preconditions.checkParameterNotNull(promptFacade, "biometricPromptFacade");
        this.activity = activity;
        this.authRequestHandler = authRequestHandler;
        this.promptFacade = promptFacade;
    }



}
