/*
 * Implements Provider by building a new BiometricAuthContext from three injected providers on
 * every get().
 */
package app.auth;

import android.app.Activity;

import dagger.internal.Provider;
import app.pin.auth.AuthRepository;
import app.biometric.BiometricPromptFacade;

public final class BiometricAuthContextProvider implements Provider {
    public final Provider activityProvider;
    public final Provider authRequestHandlerProvider;
    public final Provider promptFacadeProvider;

    public BiometricAuthContextProvider(
        Provider activityProvider,
        Provider authRequestHandlerProvider,
        Provider promptFacadeProvider
    ) {
        this.activityProvider = activityProvider;
        this.authRequestHandlerProvider = authRequestHandlerProvider;
        this.promptFacadeProvider = promptFacadeProvider;
    }

    @Override
    public final Object get() {
        // Each get() pulls values from all three providers, so whether instances are shared
        // depends on how those providers are scoped. A wrong type fails on these casts, and a null
        // fails in the context's constructor checks.
        Activity activity = (Activity)this.activityProvider.get();
        AuthRepository authRequestHandler
            = (AuthRepository)this.authRequestHandlerProvider.get();
        BiometricPromptFacade promptFacade
            = (BiometricPromptFacade)this.promptFacadeProvider.get();
        return new BiometricAuthContext(activity, authRequestHandler, promptFacade);
    }
}
