package app.constants;

import app.biometric.BiometricPromptFacade;
import dagger.internal.Provider;
import uri.UriFacade;

/** The graph's sources that need no other source: the link facade and the biometric prompt facade. */
public final class ProviderConstants {
    public static final Provider<UriFacade> APP_API = UriFacade::new;
    public static final Provider<BiometricPromptFacade> REGISTRY = BiometricPromptFacade::new;

    private ProviderConstants() {
    }
}
