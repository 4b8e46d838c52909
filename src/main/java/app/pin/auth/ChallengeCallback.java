package app.pin.auth;

import app.auth.AccountHolder;
import app.auth.AuthenticatorRegistry;
import app.auth.DeviceHolder;
import app.auth.ErrorCodes;
import app.auth.GetUserProfileUseCase;
import app.auth.HandleMobileAuthWithOtpUseCase;
import app.auth.LoginSdkHolder;
import app.auth.LogoutUseCase;
import app.auth.BiometricPromptComponents;
import app.auth.ProfileDependencies;
import app.auth.ProfileSdkHolder;
import app.auth.RegistrationSdkHolder;
import app.auth.Scheduler;
import app.auth.SdkClient;
import app.auth.SdkConnector;
import app.auth.SdkContainer;
import app.auth.SdkGateway;
import app.auth.SdkHolder;
import app.auth.SdkReference;
import app.auth.SdkRepository;
import app.auth.SdkState;
import app.auth.SdkStore;
import app.auth.SessionHolder;
import app.auth.SetPreferredAuthenticatorUseCase;
import app.biometric.BiometricPromptFacade;
import app.flutter.PluginComponent;
import dagger.internal.Provider;

/**
 * One provider class for the plug-in's single-source bindings, chosen by id. Ids 0 to 4 read the
 * native API, 18 and 19 the error strings, 20 and 21 the PIN handler, 22 and 23 the authentication
 * listener, and every other id the SDK component. A new instance is built on every get().
 */
public final class ChallengeCallback implements Provider {
    public final Provider source;
    public final int id;

    public ChallengeCallback(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public final Object get() {
        Object value = this.source.get();
        switch (this.id) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // The native API is itself the app's handler for each of these requests.
                return value;
            case 18:
                return new ErrorCodes((ErrorStrings) value);
            case 19:
                return new BiometricPromptComponents((AuthRepository) value, new BiometricPromptFacade());
            case 20:
                return new HandleMobileAuthWithOtpUseCase((PinAuthenticationHandler) value);
            case 22:
                return new AccountHolder((AuthenticationListener) value);
            default:
                break;
        }
        PluginComponent sdk = (PluginComponent) value;
        switch (this.id) {
            case 5:
                return new SdkStore(sdk);
            case 6:
                return new DeviceHolder(sdk);
            case 7:
                return new AuthenticatorRegistry(sdk);
            case 8:
                return new SdkContainer(sdk);
            case 9:
                return new LoginSdkHolder(sdk);
            case 10:
                return new ProfileDependencies(sdk, new GetUserProfileUseCase(sdk));
            case 11:
                return new SdkState(sdk);
            case 12:
                return new Scheduler(sdk.context, sdk);
            case 13:
                return new SdkGateway(sdk);
            case 15:
                return new SdkRepository(sdk);
            case 16:
                return new SdkReference(sdk);
            case 17:
                return new SdkHolder(sdk);
            case 21:
                return new ProfileSdkHolder(sdk, new GetUserProfileUseCase(sdk), 0);
            case 23:
                return new SdkClient(sdk);
            case 24:
                return new SdkConnector(sdk);
            case 26:
                return new RegistrationSdkHolder(sdk);
            case 27:
                return new SessionHolder(sdk);
            case 28:
                return new LogoutUseCase(sdk);
            case 29:
                return new SetPreferredAuthenticatorUseCase(sdk);
            // 14 and 25: the profile look-up.
            default:
                return new GetUserProfileUseCase(sdk);
        }
    }
}
