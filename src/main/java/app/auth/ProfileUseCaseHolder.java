/*
 * Pairs an SDK instance with a user-profile use case and rejects null for either one at
 * construction; both fields are final and public.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class ProfileUseCaseHolder {
    public final MirovelSdk mirovelSdk;
    public final GetUserProfileUseCase userProfileUseCase;

    public ProfileUseCaseHolder(MirovelSdk mirovelSDK, GetUserProfileUseCase getUserProfileUseCase) {
        Preconditions.checkNotNull(mirovelSDK, "mirovelSDK");
        Preconditions.checkNotNull(getUserProfileUseCase, "getUserProfileUseCase");
        this.mirovelSdk = mirovelSDK;
        this.userProfileUseCase = getUserProfileUseCase;
    }
}
