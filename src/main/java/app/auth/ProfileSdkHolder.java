/*
 * Holds the SDK instance and the profile lookup use case, checking both for null. The
 * constructor's variant argument selects between two branches that do identical work.
 */
package app.auth;

import app.flutter.MirovelSdk;
import util.Preconditions;

public final class ProfileSdkHolder {
    public final MirovelSdk sdk;
    public final GetUserProfileUseCase getUserProfileUseCase;

    public ProfileSdkHolder(MirovelSdk mirovelSDK, GetUserProfileUseCase getUserProfileUseCase, int variant) {
        // Every case leaves the same state, so the variant value is neither stored nor able to
        // change behaviour.
        switch (variant) {
            case 1:
                Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
                Preconditions.checkNotNullParameter(getUserProfileUseCase, "getUserProfileUseCase");
                this.sdk = mirovelSDK;
                this.getUserProfileUseCase = getUserProfileUseCase;
                return;
            default:
                Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
                Preconditions.checkNotNullParameter(getUserProfileUseCase, "getUserProfileUseCase");
                this.sdk = mirovelSDK;
                this.getUserProfileUseCase = getUserProfileUseCase;
                return;
        }
    }
}
