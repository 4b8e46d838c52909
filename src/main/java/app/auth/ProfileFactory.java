/*
 * Builds one of seven kinds of object from two dependency providers, with the kind fixed by an
 * integer id given at construction. Each get() call reads the current values from the providers,
 * casts them to the types that kind needs, and passes them to a new instance.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Provider;
import app.biometric.BiometricPromptFacade;
import uri.UriFacade;
import app.flutter.MirovelSdk;
import app.pin.auth.AuthRepository;

public final class ProfileFactory implements Provider {
    public final Provider firstDependency;
    /**
     * Decides on every get() which of the two providers are read and what they are cast to; case 1
     * reads only the first provider.
     */
    public final int providerId;
    public final Provider secondDependency;

    public ProfileFactory(Provider it, Provider secondDependency, int id) {
        this.providerId = id;
        this.firstDependency = it;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        // Each call asks the providers again and returns a new object, so nothing is cached here.
        switch (this.providerId) {
            case 0:
                return new ProfileUseCaseHolder((MirovelSdk) this.firstDependency.get(), (GetUserProfileUseCase) this.secondDependency.get());
            case 1:
                return new ClientInitializer((MirovelSdk) this.firstDependency.get());
            case 2:
                return new BiometricAuthComponents((AuthRepository) this.firstDependency.get(), (BiometricPromptFacade) this.secondDependency.get());
            case 3:
                return new BiometricPromptComponents((AuthRepository) this.firstDependency.get(), (BiometricPromptFacade) this.secondDependency.get());
            case 4:
                return new UserProfileFetcher((MirovelSdk) this.firstDependency.get(), (GetUserProfileUseCase) this.secondDependency.get());
            case 5:
                return new RedirectHandler((MirovelSdk) this.firstDependency.get(), (UriFacade) this.secondDependency.get());
            // Any id outside 0 to 5, negative ones included, builds a Scheduler from a Context and
            // the SDK.
            default:
                return new Scheduler((Context) this.firstDependency.get(), (MirovelSdk) this.secondDependency.get());
        }
    }
}
