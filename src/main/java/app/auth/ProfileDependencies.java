/*
 * Bundles the SDK instance with the profile lookup use case, rejecting a null for either at
 * construction and keeping both in final public fields.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class ProfileDependencies {
    public final MirovelSdk sdk;
    public final GetUserProfileUseCase getUserProfileUseCase;

    public ProfileDependencies(MirovelSdk mirovelSDK, GetUserProfileUseCase getUserProfileUseCase) {
        Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
        Preconditions.checkNotNullParameter(getUserProfileUseCase, "getUserProfileUseCase");
        this.sdk = mirovelSDK;
        this.getUserProfileUseCase = getUserProfileUseCase;
    }
}
